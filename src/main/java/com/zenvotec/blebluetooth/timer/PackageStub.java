/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.zenvotec.blebluetooth.timer;

class PackageStub {}
