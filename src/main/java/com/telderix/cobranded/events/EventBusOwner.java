/*
 * Lets a component be given a shared EventBus and expose it.
 */
package com.telderix.cobranded.events;

public interface EventBusOwner {
    void setEventBus(EventBus eventBus);

    EventBus getEventBus();
}
