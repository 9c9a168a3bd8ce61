/*
 * Maps each binding variable name to a fixed int id, from 0 to 18. Binding classes take these ids
 * in place of names in setVariable and notifyPropertyChanged.
 */
package io.prideza;

/** Binding variable ids, as the data binding compiler would have generated them (GeneratedDataBinderMapper.InnerBrLookup). */
public class BR {
    /**
     * Id 0 is the data binding library's id for every property at once, as in
     * notifyPropertyChanged(BR._all). The variable ids start at 1.
     */
    public static final int _all = 0;
    public static final int data = 1;
    public static final int destination = 2;
    public static final int source = 3;
    public static final int isActive = 4;
    public static final int pointHistory = 5;
    public static final int point = 6;
    public static final int sourceLoyalty = 7;
    public static final int promo = 8;
    public static final int itemName = 9;
    public static final int unit = 10;
    public static final int destLoyalty = 11;
    public static final int balance = 12;
    public static final int viewModel = 13;
    public static final int model = 14;
    public static final int faqTitle = 15;
    public static final int countryPicker = 16;
    public static final int card = 17;
    public static final int conversion = 18;
}
