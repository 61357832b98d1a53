/*
 * Gson target for the JSON stored under "coolers", filled by matching JSON keys to field names;
 * the rating screen passes journeys21 to journeys23 to ferries ad calls.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

public class tags {


    public String journeys22;
    public String journeys21;
    public String journeys23;
    public String wagon;
    public String journeys11;
    public String journeys12;
    public String journeys13;
    public String journeys14;
    public String journeys15;
    public String journeys16;

    public String allergic ;
     public String journeys24 ;
    public String journeys25 ;
    public String journeys26;
    public String journeys31;
    public String journeys32;
    public String journeys33;
    public String journeys34;
    public String journeys35;
    public String journeys36;
    public String andreas;
     /**
      * Numeric settings from the same JSON; a key missing from the JSON leaves the field at 0.
      */
     public long returned;
    public long dyson ;
     public long pistons ;
    public long ramchandra;
    public long garlic ;



    public String serv ;
}
