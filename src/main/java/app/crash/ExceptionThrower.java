/*
 * Throws the given runtime exception; passing null raises NullPointerException instead.
 */
package app.crash;

public class ExceptionThrower {
	public static void rethrow(RuntimeException runtimeException) {
		throw runtimeException;	
	}	
}
