/*
 * Name type of a system event, used by SystemEvent and SystemParcelEvent.
 */
package ir.dorravo.messaging;

public enum SystemEventName {
}
