/*
 * Reply for one page of user messages. It carries a page count and the message rows. Each row
 * holds ids, a type, a title, content, an image, a link and two read markers. The read markers
 * have setters so the screen can mark a row read in memory.
 */
package com.ixdabex.moneygovernor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged message list. RecordsBean is passed to MessageDetailsActivity as a Serializable extra.
 */
public class MessageListBean {

    private int pages;
    /**
     * Null unless the reply fills it.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable so the row can travel as an Intent extra. Every field is a primitive or a
     * String, so the whole object serializes. No serialVersionUID is declared, so adding or
     * changing fields changes the default one.
     */
    public static class RecordsBean implements Serializable {

        private long id;
        private int msg_type;
        private String msg_no;
        private int msg_content_status;
        /**
         * 1 unread; set to 2 locally once read.
         */
        private int msg_status;
        private String msg_title;
        private String msg_content;
        /**
         * ms
         */
        private long create_time;
        /**
         * Empty means read; set to null locally once read.
         */
        private String readStatus;
        private String msg_url;
        private String msg_img;

        public long getId() {
            return id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getMsg_no() {
            return msg_no;
        }

        public int getMsg_content_status() {
            return msg_content_status;
        }

        public int getMsg_status() {
            return msg_status;
        }

        /**
         * Changes only this in-memory copy; nothing here sends the new state anywhere.
         */
        public void setMsg_status(int msg_status) {
            this.msg_status = msg_status;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getReadStatus() {
            return readStatus;
        }

        /**
         * Changes only this in-memory copy; per the field comment, read is marked by setting null.
         */
        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getMsg_url() {
            return msg_url;
        }

        public String getMsg_img() {
            return msg_img;
        }
    }
}
