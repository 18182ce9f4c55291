package com.meldaNia.meldaNia.ui.subscription;

/**
 * Filled by SubscriptionActivity.parseJson from one entry of the "subs" array; id 3 gets distinct
 * styling in SubscriptionAdapter.
 */
public class SubscriptionConfig {
    public int id;
    public String discount; // скидка
    public String monthsTextOne; // количество месяцев
    public String durationTextOne; //время
    public String durationTextTwo; //день меньше
    public String priceMonth; //цена
    public String priceDay; //цена в день
    public String backgroundImg; //задний фон
    public String pointBtn; //загрузка не нажатой иконки с сервера
    public String pointBtnTrue; //загрузка нажатой иконки с сервера
    public int backgroundColor; //задний фон с цветом
}
