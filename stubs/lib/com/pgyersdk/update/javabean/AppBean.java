// Stand-in for the Pgyer update SDK's AppBean (com.pgyersdk): a plain bean; the app only declares
// fields of this type.
package com.pgyersdk.update.javabean;

public class AppBean {
}
