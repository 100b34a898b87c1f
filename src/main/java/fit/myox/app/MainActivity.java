/*
 * Defines an activity that adds nothing of its own, so all its behavior comes from Capacitor's
 * BridgeActivity.
 */
package fit.myox.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
