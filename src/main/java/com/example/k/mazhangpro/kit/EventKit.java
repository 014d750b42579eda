/*
 * Thin static wrappers around the default simple-eventbus EventBus. MessageEvent carries a string
 * tag and an optional payload, and subscribers compare the tag through filter.
 */
package com.example.k.mazhangpro.kit;

import org.simple.eventbus.EventBus;

public class EventKit implements ConfigKit {
	public static class MessageEvent<T> {
		public final String message;
		public final T data;

		public MessageEvent(String message) {
			this.message = message;
			this.data = null;
		}

		public MessageEvent(String message, T data) {
			this.message = message;
			this.data = data;
		}

		/**
		 * Calls equals on this event's own message, so an event built with a null message throws
		 * NullPointerException here.
		 */
		public boolean filter(String message) {
			return this.message.equals(message);
		}
	}

	public static EventBus eventBus() {
		return EventBus.getDefault();
	}

	public static void register(Object subscribe) {
		eventBus().register(subscribe);
	}

	public static void unregister(Object subscribe) {
		eventBus().unregister(subscribe);
	}

	public static void post(MessageEvent event) {
		// The event is logged before it is posted.
		LogKit.i("EventKit.post", event);
		eventBus().post(event);
	}

	public static void postSticky(MessageEvent event) {
		LogKit.i("EventKit.postSticky", event);
		eventBus().postSticky(event);
	}

}
