/*
 * Plain holder for a feedback name, mail and text, built empty or from all three.
 */
package com.meldaNia.meldaNia;

public class FeedbackData {
    public String Name;
    public String Mail;
    public String Feed;
    public FeedbackData(){

    }
    public FeedbackData(String Name,String Mail,String Feed){
        this.Mail=Mail;
        this.Feed=Feed;
        this.Name=Name;

    }
}
