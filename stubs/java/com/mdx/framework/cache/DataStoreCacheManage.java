// Stand-in for the framework's data cache: its disk folder.
package com.mdx.framework.cache;

public class DataStoreCacheManage {
    public static final FileManager FILEMANAGER = new FileManager("data");
}
