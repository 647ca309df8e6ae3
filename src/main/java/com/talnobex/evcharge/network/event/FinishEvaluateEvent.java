/*
 * Fieldless event class; its type alone is the whole message it sends.
 */
package com.talnobex.evcharge.network.event;

public class FinishEvaluateEvent {
}
