// Stand-in for the framework's file cache: its disk folder.
package com.mdx.framework.cache;

public class FileStoreCacheManage {
    public static final FileManager FILEMANAGER = new FileManager("file");
}
