/*
 * Subclasses ApiUpdate and adds no fields or methods of its own.
 */
package com.daltetia.common.proto.apis;

import com.mdx.framework.server.api.ApiUpdate;

public class ApiMChangePassword extends ApiUpdate {
}
