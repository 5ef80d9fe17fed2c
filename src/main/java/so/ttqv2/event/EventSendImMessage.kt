/*
 * Event object carrying a chat message content and its content type.
 */
package so.ttqv2.event

import org.greenrobot.eventbus.EventBus

import so.ttq.v3.activites.chat.chating.ChatingMsgContent

class EventSendImMessage(val chatMessageContent: ChatingMsgContent,
                         val contentType: Int) : EventBus()
