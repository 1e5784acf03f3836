/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renbenix.elecvehicle;

class UnusedHelper {
}
