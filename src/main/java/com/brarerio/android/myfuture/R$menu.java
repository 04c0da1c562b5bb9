/*
 * Holds int IDs for menu resources, type byte 0x0d, indices running 0 to 4 in name order.
 */
package com.brarerio.android.myfuture;

public final class R$menu {
    public static final int em_context_contact_list = 0x7f0d0000;
    public static final int em_context_tab_contact = 0x7f0d0001;
    public static final int em_delete_contact = 0x7f0d0002;
    public static final int em_delete_message = 0x7f0d0003;
    public static final int em_remove_from_blacklist = 0x7f0d0004;
}
