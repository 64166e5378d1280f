package com.bratevia.parking.mapview;

import com.bratevia.parking.ui.activity.TitleActivity;

/**
 * Parking map: the title bar only; the map service is not part of this app.
 */
public class MapActivity extends TitleActivity {

    public MapActivity() {
        super("停车");
    }
}
