// Stand-in for n.i_2 (the appcompat menu builder), outside code that no registry here serves: the menu that a menu callback is told about, a list of n.k_2 items kept in order.
package n;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

public class i_2 implements Menu {
    private final Context context;
    private final List<k_2> items = new ArrayList<>();

    public i_2(Context context) {
        this.context = context;
    }

    @Override public MenuItem add(CharSequence title) { return add(NONE, NONE, NONE, title); }
    @Override public MenuItem add(int titleRes) { return add(NONE, NONE, NONE, context.getText(titleRes)); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return add(groupId, itemId, order, context.getText(titleRes)); }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        k_2 item = new k_2(groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).getOrder() > order) {
            index--;
        }
        items.add(index, item);
        return item;
    }

    @Override public SubMenu addSubMenu(CharSequence title) { throw new UnsupportedOperationException("Sub menus are not supported"); }
    @Override public SubMenu addSubMenu(int titleRes) { throw new UnsupportedOperationException("Sub menus are not supported"); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException("Sub menus are not supported"); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException("Sub menus are not supported"); }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public void removeItem(int id) {
        items.removeIf(item -> item.getItemId() == id);
    }

    @Override
    public void removeGroup(int groupId) {
        items.removeIf(item -> item.getGroupId() == groupId);
    }

    @Override public void clear() { items.clear(); }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (k_2 item : items) {
            if (item.getGroupId() == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (k_2 item : items) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (k_2 item : items) {
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (k_2 item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (k_2 item : items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.get(index); }
    @Override public void close() { }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        for (k_2 item : items) {
            char shortcut = item.getAlphabeticShortcut();
            if (item.isEnabled() && shortcut != 0 && Character.toLowerCase(shortcut) == Character.toLowerCase((char) event.getUnicodeChar())) {
                return item.performClick();
            }
        }
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        for (k_2 item : items) {
            char shortcut = item.getAlphabeticShortcut();
            if (shortcut != 0 && Character.toLowerCase(shortcut) == Character.toLowerCase((char) event.getUnicodeChar())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        MenuItem item = findItem(id);
        return item != null && item.isEnabled() && ((k_2) item).performClick();
    }

    @Override public void setQwertyMode(boolean isQwerty) { }
}
