/* Stand-in for XXPermissions' OnPermission callback (the old XXPermissions API). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the requested permissions now held; isAll: every requested permission is held. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the requested permissions still missing; quick: denied for good (only Settings can grant them). */
    void noPermission(List<String> denied, boolean quick);
}
