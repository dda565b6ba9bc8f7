package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;

/**
 * A support ticket of the user: its id, subject, status, when it was created and last updated.
 */
public class ZendeskTicketModel implements Serializable {

    /**
     * A ticket's state; the names are the support desk's status values.
     */
    public enum Status {
        open,
        pending,
        solved,
        closed
    }

    private final String ticketId;

    private final String title;

    private final Status status;

    private final Date date;

    private final Date updatedAt;

    public ZendeskTicketModel(String ticketId, String title, Status status, Date date, Date updatedAt) {
        this.ticketId = ticketId;
        this.title = title;
        this.status = status;
        this.date = date;
        this.updatedAt = updatedAt;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTitle() {
        return title;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * When the ticket was created.
     */
    public Date getDate() {
        return date;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
