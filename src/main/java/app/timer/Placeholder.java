/*
 * Package-private class whose only member is an empty constructor.
 */
package app.timer;

class Placeholder {
    Placeholder() {
    }
}
