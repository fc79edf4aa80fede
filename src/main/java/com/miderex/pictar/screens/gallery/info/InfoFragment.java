/*
 * Shows details for one photo. The PhotoItem arrives as a Parcelable argument, and the injected
 * presenter is asked for data once the views are bound; it answers through the View setters. The
 * map is prepared asynchronously. A Google API client, started from setPhotoLocation when location
 * permissions are granted, fetches the device's last location. That location is reverse-geocoded
 * to a city name for the text, and once both map and location exist it is marked on the map.
 */
package com.miderex.pictar.screens.gallery.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.gallery.info.injection.InfoModule;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InfoFragment extends BasicFragment implements InfoContract.View, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    private static final String PHOTO_ITEM = "photoItem";

    @Inject
    InfoContract.UserActionsListener presenter;

    @BindView(R.id.image_thumbnail)
    ImageView photo;
    @BindView(R.id.info_details)
    TextView dateTV;
    @BindView(R.id.phone_type)
    TextView phoneType;
    @BindView(R.id.aperture_param)
    TextView apertureParam;
    @BindView(R.id.image_size)
    TextView imageSize;
    @BindView(R.id.image_params)
    TextView imageParams;
    @BindView(R.id.image_location)
    TextView imageLocation;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.no_location)
    TextView noLocation;
    /**
     * City name from the geocoder, used as the marker title; stays null when the lookup fails or
     * finds nothing.
     */
    private String currentLocation;
    /**
     * Null until the map callback runs; setMapLocation and updateLocationUI do nothing while it is
     * null.
     */
    private GoogleMap googleMap;
    private LocationManager locationManager;
    private PhotoItem photoobj;
    private SupportMapFragment mapFragment;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last device location from the fused provider. It is null until onConnected succeeds, and
     * updateLocationUI resets it to null when permissions are missing.
     */
    private Location mLastLocation;

    public InfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InfoFragment.
     */
    public static InfoFragment newInstance(PhotoItem photoobj) {
        Bundle b = new Bundle();
        // Stored under PHOTO_ITEM, the key onCreate reads back, so the item is restored with the
        // arguments when the fragment is re-created.
        b.putParcelable(PHOTO_ITEM, photoobj);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, because the presenter is used as soon as the
        // views are bound.
        PictarApplication.getAppComponent().plus(new InfoModule(this)).inject(this);
        if (getArguments() != null) {
            // Without arguments photoobj stays null, and that null is still passed to the
            // presenter.
            photoobj = getArguments().getParcelable(PHOTO_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding must come before presenter.getData, since the presenter's callbacks write
        // straight into these widgets.
        ButterKnife.bind(this, v);
        presenter.getData(photoobj);
        // MapView needs the fragment lifecycle forwarded to it, and its onCreate must run before
        // the map is requested.
        mapView.onCreate(savedInstanceState);
        // The map is delivered to googleMapCallback, not onMapReady, because this method reference
        // is what is registered.
        mapView.getMapAsync(this::googleMapCallback);
        return v;
    }

    /**
     * With location mode on, the my-location layer is set up and map taps are only logged. With it
     * off, the map is shown and the location text hidden. setMapLocation then draws a marker only
     * if onConnected has already stored a location.
     */
    private void googleMapCallback(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (isLocationEnabled()) {
            updateLocationUI();
            googleMap.setOnMapClickListener(latLng -> {
                MyLog.debugLog("latLan", latLng.latitude + "-" + latLng.longitude);
            });
        } else {
            mapView.setVisibility(View.VISIBLE);
            imageLocation.setVisibility(View.GONE);
        }
        setMapLocation();
    }

    /**
     * Set phone model displayed as text
     *
     * @param phone
     */
    @Override
    public void setPhoneModel(String phone) {
        phoneType.setText(phone);
    }

    /**
     * Set image thumbnail displayed on the screen
     *
     * @param file
     */

    @Override
    public void setImage(File file) {
        // centerCrop fills the thumbnail view, and thumbnail(0.1f) first shows a copy at a tenth
        // of full size while the full image loads.
        Glide.with(getContext()).load(file).apply(new RequestOptions().centerCrop()).thumbnail(0.1f).into(photo);

    }

    /**
     * Set image parameters displayed on the screen
     * parameters consist of aperture,flash and iso
     *
     * @param aperture      Aperture Value
     * @param flash         Flash Value
     * @param isoSpeedRates Iso Value
     */
    @Override
    public void setImgParams(String aperture, String flash, String isoSpeedRates) {
        // The three values fill the image_params string resource in this order: aperture, flash,
        // ISO.
        imageParams.setText(getString(R.string.image_params, aperture, flash, isoSpeedRates));
    }

    /**
     * Connects to the location services if the location permissions are granted.
     */
    @Override
    public void setPhotoLocation() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // Without permission nothing else happens: no client is built, so onConnected never runs
        // and neither marker nor location text appears.
        if (checkPermissions()) {
            accessGoogleAPI();

        }

    }


    private boolean checkPermissions() {
        return PermissionUtils.checkPermissions(
                Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION),
                getContext());
    }

    private void accessGoogleAPI() {
        // This fragment receives both kinds of connection callback. connect returns at once, and
        // the result arrives later in onConnected or onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Exits only when both permissions are denied. For example, coarse granted with fine
        // denied still goes on to read the last location.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastLocation may return null when no fix is cached; there is then nothing to show.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation == null) {
            return;
        }
        if (isLocationEnabled()) {
            // The text is filled only while the device location setting is on, but setMapLocation
            // below runs either way.
            currentLocation = getAddress(mLastLocation);
            setImageLocationTxt(currentLocation);
        }
        setMapLocation();
    }

    @Override
    public void setImageLocationTxt(String location) {
        // Shows the text and the map together; setNoLocation does the reverse. When geocoding
        // found nothing, location is null.
        noLocation.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
        imageLocation.setText(location);
    }

    /**
     * Set date taken displayed on screen.
     *
     * @param str
     */

    @Override
    public void setDate(String str) {
        dateTV.setText(str);
    }

    /**
     * Set Image sizes displayed on screen.
     *
     * @param height
     * @param width
     * @param size
     */
    @Override
    public void setImgSize(String height, String width, String size) {
        imageSize.setText(getString(R.string.image_size, height, width, size));
    }

    /**
     * Set Aperture Value displayed on screen.
     * aperture value will be displayed with image sizes
     *
     * @param aperture Aperture Value
     * @param size     Image Size
     */

    public void setApertureAndSize(String aperture, String size) {
        apertureParam.setText(getString(R.string.aperture_size, aperture, size));
    }

    public void setNoLocation() {

        noLocation.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);

    }


    @Override
    public void onConnectionSuspended(int i) {
        // Both failure callbacks only show a short toast with the callback name, with no retry, so
        // mLastLocation stays unset.
        Toast.makeText(getContext(), "onConnectionSuspended", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(getContext(), "onConnectionFailed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where missing permissions kept the client from being
        // built. Disconnecting here stops the client from staying connected past the views its
        // callbacks update.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.exit)
    public void onExitClick() {
        // Closing goes through the activity's back handling, so it behaves like the system Back
        // key.
        getActivity().onBackPressed();
    }

    private String getAddress(Location mLastLocation) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addresses = null;

        try {
            // At most one address is requested. An IOException, such as no network or no geocoder
            // service, leaves addresses null, so the method returns null.
            addresses = geocoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && !addresses.isEmpty()) {
            String addressLine = addresses.get(0).getAddressLine(0); // Only if available else return NULL
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            // Only the locality (the city) is returned, and it can itself be null for an address
            // that has none.
            return city;


        }
        return null;
    }

    private boolean isLocationEnabled() {
        int locationMode = 0;
        try {
            // Reads the secure LOCATION_MODE setting. A missing setting counts as disabled, and
            // any mode other than LOCATION_MODE_OFF, such as battery saving, counts as enabled.
            locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);


        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Same checks as the first half of googleMapCallback, without the click listener or the
        // marker.
        this.googleMap = googleMap;

        if (isLocationEnabled()) {
            updateLocationUI();
        }

    }

    private void updateLocationUI() {
        if (googleMap == null) {
            return;
        }
        // setMyLocationEnabled requires a location permission at runtime, so a SecurityException
        // is caught and only logged. Clearing mLastLocation in the else branch keeps
        // setMapLocation from placing a marker.
        try {
            if (checkPermissions()) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                mLastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", String.valueOf(e.getMessage()));
        }
    }

    private void setMapLocation() {
        // Map and location come from two independent asynchronous callbacks, so whichever of them
        // finishes second passes this check and draws.
        if (googleMap == null || mLastLocation == null) {
            return;
        }
        // The marker and camera use the last known device location.
        double latitude = mLastLocation.getLatitude();
        double longitude = mLastLocation.getLongitude();
        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude)).title(currentLocation));

        // Zoom level 15 centred on the marker; animateCamera moves there smoothly instead of
        // jumping.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);

        googleMap.animateCamera(update);


    }

}
