/*
 * Event with no payload that signals a user login.
 */
package so.ttqv2.event

import org.greenrobot.eventbus.EventBus

class EventUserLogin: EventBus()
