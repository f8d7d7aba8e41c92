package bottomnav;

import navbar.MenuItemHost;

/** Stand-in for material's bottom navigation menu view (see MenuItemHost). */
public class BottomMenuHost extends MenuItemHost {
}
