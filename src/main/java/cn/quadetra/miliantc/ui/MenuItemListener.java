package cn.quadetra.miliantc.ui;

/**
 * Callback that receives the id of the selected menu item.
 */
public interface MenuItemListener {
        void onMenuItemSelected(int itemId);
    }
