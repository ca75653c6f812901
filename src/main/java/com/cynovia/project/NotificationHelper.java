/*
 * Static wrappers over the framework conversation-notification APIs: build a Person, start a
 * MessagingStyle for that user, mark it as a group conversation, create timestamped messages from
 * a sender, and set an action's semantic type.
 */
package com.cynovia.project;

import android.app.Notification;
import android.app.Person;

/**
 * android.app.Person and setSemanticAction exist only from API 28, so callers must reach these
 * methods only on API 28 or later.
 */
public abstract class NotificationHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static Notification.MessagingStyle newMessagingStyle(Person using) {
        return new Notification.MessagingStyle(using);
    }

    public static void setGroupConversation(Notification.MessagingStyle style, boolean isGroupConversation) {
        style.setGroupConversation(isGroupConversation);
    }

    public static Notification.MessagingStyle.Message newMessage(
            CharSequence text, long timestamp, Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
