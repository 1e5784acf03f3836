/*
 * Declares a package-private class with no members.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

class EmptyPlaceholder{

}
