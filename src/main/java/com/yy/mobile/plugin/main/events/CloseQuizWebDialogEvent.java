/*
 * Event type with no fields: only its arrival carries meaning.
 */
package com.yy.mobile.plugin.main.events;

public class CloseQuizWebDialogEvent {
}
