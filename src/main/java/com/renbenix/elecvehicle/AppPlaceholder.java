/*
 * Declares an empty public class with no fields or methods.
 */
package com.renbenix.elecvehicle;

public class AppPlaceholder {
}
