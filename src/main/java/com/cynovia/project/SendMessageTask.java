/*
 * Runnable that defers one call to the static a_2.e with the stored a_2 instance, conversation id
 * and header map, always passing 0L as the final argument.
 */
package com.cynovia.project;

import com.qiyukf.nimlib.c.b.a_2;

import java.util.Map;

public final class SendMessageTask implements Runnable {
    public final a_2 nimClient;
    public final String conversationId;
    public final Map customHeader;

    public SendMessageTask(a_2 nimClient, String conversationId, Map customHeader) {
        this.nimClient = nimClient;
        this.conversationId = conversationId;
        this.customHeader = customHeader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2.e(this.nimClient, this.conversationId, this.customHeader, 0L);
    }
}
