package com.meldaNia.meldaNia.ui.subscription;

import java.util.List;

/**
 * Holds the subscription entries, the InfoSub lines for InfoSubAdapter, and a heading.
 */
public class SubsListConfig {
    public List<SubscriptionConfig> subsList;
    public List<InfoSub> information;
    public String title;

}
