package com.telderix.cobranded.events;

import static org.junit.Assert.assertEquals;

import com.telderix.cobranded.events.impl.EventBusImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The event bus that carries the dialogs' and fragments' answers to their screens. */
public class EventBusTest {

    @Test
    public void listenersThatUnsubscribeOnTheirEventAllHearItOnce() {
        final EventBusImpl bus = new EventBusImpl();
        final List<String> heard = new ArrayList<>();
        for (final String name : new String[]{"date dialog", "time dialog"}) {
            bus.subscribe("picked", new EventBus.EventListener() {
                @Override
                public void onEvent(String event, Object data) {
                    heard.add(name);
                    bus.unsubscribe(event, this);
                }
            });
        }

        bus.publish("picked", null);
        bus.publish("picked", null);

        assertEquals(2, heard.size());
    }
}
