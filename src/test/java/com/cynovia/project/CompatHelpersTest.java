package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.Person;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatHelpersTest {

    @Test
    public void notificationChannelAndGroupAreBuiltAsAsked() {
        NotificationChannel channel = NotificationChannelFactory.createNotificationChannel("pay", "Payments",
                NotificationManager.IMPORTANCE_HIGH);
        NotificationChannelGroup group = NotificationChannelFactory.createNotificationChannelGroup("shop", "Shop");
        assertEquals("pay", channel.getId());
        assertEquals("Payments", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("shop", group.getId());
        assertEquals("Shop", group.getName());
    }

    @Test
    public void messagingStyleCarriesItsPeopleAndMessages() {
        Person me = NotificationHelper.newPersonBuilder().setName("Me").build();
        Person ann = NotificationHelper.newPersonBuilder().setName("Ann").build();
        Notification.MessagingStyle style = NotificationHelper.newMessagingStyle(me);
        NotificationHelper.setGroupConversation(style, true);
        style.addMessage(NotificationHelper.newMessage("hi", 5L, ann));
        assertEquals("Me", style.getUser().getName());
        assertTrue(style.isGroupConversation());
        Notification.MessagingStyle.Message message = style.getMessages().get(0);
        assertEquals("hi", message.getText());
        assertEquals(5L, message.getTimestamp());
        assertEquals("Ann", message.getSenderPerson().getName());
    }

    @Test
    public void displayCutoutReadsBackSafeInsetsAndBoundingRect() {
        Rect notch = new Rect(400, 0, 680, 80);
        DisplayCutout cutout = DisplayCutoutCompat.createDisplayCutoutFromList(new Rect(0, 80, 0, 0),
                Collections.singletonList(notch));
        assertEquals(80, cutout.getSafeInsetTop());
        assertEquals(0, cutout.getSafeInsetBottom());
        assertEquals(notch, cutout.getBoundingRects().get(0));
    }
}
