/*
 * Fieldless event class; a receiver can tell it apart only by its type.
 */
package com.talnobex.evcharge.network.event;

public class AddCarEvent {
}
