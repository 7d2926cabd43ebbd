/*
 * Map-backed EventBus that keeps a set of listeners per event id; the set for an id is created on
 * its first subscribe.
 */
package com.telderix.cobranded.events.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.telderix.cobranded.events.EventBus;

public class EventBusImpl implements EventBus {
    public Map<String, Set<EventListener>> subscribers = new HashMap<>();

    public EventBusImpl() {
    }

    @Override
    public void clear() {
        for (Set<EventListener> listeners : subscribers.values()) {
            listeners.clear();
        }
        subscribers.clear();
    }

    @Override
    public void subscribe(String eventId, EventListener listener) {
        if (subscribers.containsKey(eventId)) {
            subscribers.get(eventId).add(listener);
        } else {
            Set<EventListener> listeners = new HashSet<>();
            listeners.add(listener);
            subscribers.put(eventId, listeners);
        }
    }

    @Override
    public void publish(String eventId, Object data) {
        if (subscribers.containsKey(eventId)) {
            // Delivery iterates over a copy, so listeners may subscribe or unsubscribe during it
            // without a ConcurrentModificationException. Delivery order follows HashSet iteration
            // and is unspecified.
            for (EventListener eventListener : new HashSet<>(subscribers.get(eventId))) {
                eventListener.onEvent(eventId, data);
            }
        }
    }

    @Override
    public void unsubscribe(String eventId, EventListener listener) {
        // Unknown ids and absent listeners are ignored, and an emptied set stays in the map.
        if (subscribers.containsKey(eventId)) {
            subscribers.get(eventId).remove(listener);
        }

    }
}
