package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int ambientEnabled = 0x7f030031;

    /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
   */
    public static final int backgroundColor = 0x7f03004a;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int cameraBearing = 0x7f0300a1;

    /** <p>May be one of the following constant values.
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td>{@code none}</td><td>0</td><td>Gives no limit to the max zoom level of the camera motion,
        so it will be up to the map's implementation.</td></tr>
</table>

<p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int cameraMaxZoomPreference = 0x7f0300a2;

    /** <p>May be one of the following constant values.
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td>{@code none}</td><td>0</td><td>Gives no limit to the min zoom level of the camera motion,
        so it will be up to the map's implementation.</td></tr>
</table>

<p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int cameraMinZoomPreference = 0x7f0300a3;

    public static final int cameraTargetLat = 0x7f0300a4;

    public static final int cameraTargetLng = 0x7f0300a5;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int cameraTilt = 0x7f0300a6;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int cameraZoom = 0x7f0300a7;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int latLngBoundsNorthEastLatitude = 0x7f030295;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int latLngBoundsNorthEastLongitude = 0x7f030296;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int latLngBoundsSouthWestLatitude = 0x7f030297;

    /** <p>May be a float value, such as "<code>1.2</code>".
   */
    public static final int latLngBoundsSouthWestLongitude = 0x7f030298;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int liteMode = 0x7f0302f8;

    /** <p>Must be one of the following constant values.
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td>{@code light}</td><td>1</td><td>Styles the map in the Google light color scheme.</td></tr>
<tr><td>{@code dark}</td><td>2</td><td>Styles the map in the Google dark color scheme.</td></tr>
<tr><td>{@code follow_system}</td><td>0</td><td>Syles the map in the same Google color scheme as the
    device's current system color scheme.</td></tr>
</table>
   */
    public static final int mapColorScheme = 0x7f0302fd;

    /** <p>May be a string value, such as "<code>@string/foo</code>".
   */
    public static final int mapId = 0x7f0302fe;

    /** <p>Must be one of the following constant values.
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td>{@code none}</td><td>0</td><td>No base map tiles.</td></tr>
<tr><td>{@code normal}</td><td>1</td><td>Basic maps.</td></tr>
<tr><td>{@code satellite}</td><td>2</td><td>Satellite maps with no labels.</td></tr>
<tr><td>{@code terrain}</td><td>3</td><td>Terrain maps.</td></tr>
<tr><td>{@code hybrid}</td><td>4</td><td>Hybrid maps.</td></tr>
</table>
   */
    public static final int mapType = 0x7f0302ff;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiCompass = 0x7f0304fa;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiMapToolbar = 0x7f0304fb;

    public static final int uiRotateGestures = 0x7f0304fc;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiScrollGestures = 0x7f0304fd;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f0304fe;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiTiltGestures = 0x7f0304ff;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiZoomControls = 0x7f030500;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int uiZoomGestures = 0x7f030501;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int useViewLifecycle = 0x7f030506;

    /** <p>May be a boolean value, such as "<code>true</code>" or
<code>false</code>.
   */
    public static final int zOrderOnTop = 0x7f030526;

    private attr() {}
  }

  public static final class id {
    /** <p>May be used with
{@link com.google.android.gms.maps.GoogleMap#setMapColorScheme(int)}
   */
    public static final int dark = 0x7f0800d0;

    public static final int follow_system = 0x7f080113;

    /** Styles the map as hybrid roads and imagery.
   */
    public static final int hybrid = 0x7f080139;

    public static final int light = 0x7f080153;

    /** No base map tiles. May be used to show only indoor maps.
   */
    public static final int none = 0x7f0801bc;

    /** Styles the map as streets.
   */
    public static final int normal = 0x7f0801bd;

    /** Styles the map as roads and imagery.
   */
    public static final int satellite = 0x7f08024c;

    public static final int terrain = 0x7f0802ac;

    private id() {}
  }

  public static final class styleable {
    public static final int MapAttrs_ambientEnabled = 0;
    public static final int MapAttrs_backgroundColor = 1;
    public static final int MapAttrs_cameraBearing = 2;
    public static final int MapAttrs_cameraMaxZoomPreference = 3;
    public static final int MapAttrs_cameraMinZoomPreference = 4;
    public static final int MapAttrs_cameraTargetLat = 5;
    public static final int MapAttrs_cameraTargetLng = 6;
    public static final int MapAttrs_cameraTilt = 7;
    public static final int MapAttrs_cameraZoom = 8;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
    public static final int MapAttrs_liteMode = 13;
    public static final int MapAttrs_mapColorScheme = 14;
    public static final int MapAttrs_mapId = 15;
    public static final int MapAttrs_mapType = 16;
    public static final int MapAttrs_uiCompass = 17;
    public static final int MapAttrs_uiMapToolbar = 18;
    public static final int MapAttrs_uiRotateGestures = 19;
    public static final int MapAttrs_uiScrollGestures = 20;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
    public static final int MapAttrs_uiTiltGestures = 22;
    public static final int MapAttrs_uiZoomControls = 23;
    public static final int MapAttrs_uiZoomGestures = 24;
    public static final int MapAttrs_useViewLifecycle = 25;
    public static final int MapAttrs_zOrderOnTop = 26;

    /** Attributes that can be used with a MapFragment or MapView.
   */
    public static final int[] MapAttrs = {
            0x7f030031, 0x7f03004a, 0x7f0300a1, 0x7f0300a2,
            0x7f0300a3, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6,
            0x7f0300a7, 0x7f030295, 0x7f030296, 0x7f030297,
            0x7f030298, 0x7f0302f8, 0x7f0302fd, 0x7f0302fe,
            0x7f0302ff, 0x7f0304fa, 0x7f0304fb, 0x7f0304fc,
            0x7f0304fd, 0x7f0304fe, 0x7f0304ff, 0x7f030500,
            0x7f030501, 0x7f030506, 0x7f030526
    };

    private styleable() {}
  }
}
