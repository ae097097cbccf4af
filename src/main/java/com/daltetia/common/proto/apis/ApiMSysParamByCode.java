/*
 * Empty ApiUpdate subclass; it adds no members and behaves as ApiUpdate.
 */
package com.daltetia.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;

public class ApiMSysParamByCode extends ApiUpdate {
}
