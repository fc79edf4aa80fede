/*
 * Root Dagger component, a single @Singleton graph assembled from AppModule, DataModule and
 * PictarModule. It offers two kinds of entry points. Methods named inject fill the @Inject members
 * of objects that the framework or app code creates itself, such as activities, fragments, views
 * and pickers. Methods named plus take a screen module and return a child component for that
 * screen. Singleton-scoped bindings are created once per instance of this component, so inject and
 * plus calls share them only when routed through the same instance.
 */
package com.miderex.pictar.injection;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.TutorialRegistrationActivity;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.actions.buttons.CameraButtonAction;
import com.miderex.pictar.actions.settings.ChangeAspectRatioSettingAction;
import com.miderex.pictar.actions.settings.ChangeModeAction;
import com.miderex.pictar.actions.settings.ChangeWhiteBalance;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.camera.camera2rx.Camera2Controller;
import com.miderex.pictar.camera.samsungcamerarx.SamsungCameraController;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.views.BaseCustomImageView;
import com.miderex.pictar.hippocode.views.BaseCustomTextView;
import com.miderex.pictar.hippocode.views.BaseVerticalCustomTextView;
import com.miderex.pictar.hippocode.views.ColorCorrectionBarCustomLayout;
import com.miderex.pictar.hippocode.views.CustomFaceIndicatorView;
import com.miderex.pictar.hippocode.views.CustomGridView;
import com.miderex.pictar.hippocode.views.CustomHorizonLineView;
import com.miderex.pictar.hippocode.views.CustomTouchViewOverlay;
import com.miderex.pictar.hippocode.views.ExtendedCustomFocusBar;
import com.miderex.pictar.hippocode.views.FiltersLayoutCustomView;
import com.miderex.pictar.hippocode.views.ReactiveCustomHistogram;
import com.miderex.pictar.hippocode.views.SaturationBarCustomLayout;
import com.miderex.pictar.hippocode.views.ScrollerHolderLayoutCustomView;
import com.miderex.pictar.hippocode.views.SepiaBarCustomLayout;
import com.miderex.pictar.hippocode.views.SideScrollDescriptionCustomView;
import com.miderex.pictar.hippocode.views.SideScrollImageCustomView;
import com.miderex.pictar.hippocode.views.SideScrollLineCustomView;
import com.miderex.pictar.hippocode.views.SideScrollMenuCustomRecyclerView;
import com.miderex.pictar.hippocode.views.SoftenBarCustomLayout;
import com.miderex.pictar.hippocode.views.TouchViewOverlayCustomView;
import com.miderex.pictar.hippocode.views.UnavailableView;
import com.miderex.pictar.hippocode.views.VideoProgressBarCustomView;
import com.miderex.pictar.hippocode.views.VideoTimerCustomView;
import com.miderex.pictar.hippocode.views.ViewFinderlItemTextView;
import com.miderex.pictar.hippocode.views.WhiteBalanceBarCustomLayout;
import com.miderex.pictar.repository.ExposurePositionPicker;
import com.miderex.pictar.repository.FlashModePicker;
import com.miderex.pictar.repository.IsoPositionPicker;
import com.miderex.pictar.repository.ModePicker;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.repository.ShutterPositionPicker;
import com.miderex.pictar.repository.VideoFlashModePicker;
import com.miderex.pictar.screens.TestFragment;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationComponent;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationModule;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewComponent;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewModule;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenComponent;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenModule;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserComponent;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserModule;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserComponent;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserModule;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserComponent;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserModule;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserComponent;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserModule;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserComponent;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserModule;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderComponent;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderModule;
import com.miderex.pictar.screens.gallery.info.injection.InfoComponent;
import com.miderex.pictar.screens.gallery.info.injection.InfoModule;
import com.miderex.pictar.screens.gallery.injection.GalleryComponent;
import com.miderex.pictar.screens.gallery.injection.GalleryModule;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.intro.barcode.BarcodePage2;
import com.miderex.pictar.screens.intro.barcode.BarcodePage3;
import com.miderex.pictar.screens.intro.barcode.injection.BarcodeComponent;
import com.miderex.pictar.screens.intro.barcode.injection.BarcodeModule;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.external_light.injection.ExternalLightComponent;
import com.miderex.pictar.screens.intro.external_light.injection.ExternalLightModule;
import com.miderex.pictar.screens.intro.lens.LensPage2;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.lens.injection.LensComponent;
import com.miderex.pictar.screens.intro.lens.injection.LensModule;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage2;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage3;
import com.miderex.pictar.screens.intro.mainscreentutorial.injection.MainScreenTutorialComponent;
import com.miderex.pictar.screens.intro.mainscreentutorial.injection.MainScreenTutorialModule;
import com.miderex.pictar.screens.intro.pictar.TutorialPage1;
import com.miderex.pictar.screens.intro.pictar.TutorialPage2;
import com.miderex.pictar.screens.intro.pictar.TutorialPage3;
import com.miderex.pictar.screens.intro.pictar.TutorialPage4;
import com.miderex.pictar.screens.intro.pictar.TutorialPage5;
import com.miderex.pictar.screens.intro.pictar.TutorialPage6;
import com.miderex.pictar.screens.intro.pictar.TutorialPage7;
import com.miderex.pictar.screens.intro.pictar.TutorialPage9;
import com.miderex.pictar.screens.intro.pictar.TutorialRegistrationFragment;
import com.miderex.pictar.screens.intro.pictar.injection.TutorialComponent;
import com.miderex.pictar.screens.intro.pictar.injection.TutorialModule;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Component;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Module;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage4;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage5;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage6;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage8;
import com.miderex.pictar.screens.intro.selfie.injection.SelfieTutorialComponent;
import com.miderex.pictar.screens.intro.selfie.injection.SelfieTutorialModule;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar;
import com.miderex.pictar.screens.mainscreen.customviews.CustomZoomSpeedBar;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenComponent;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderComponent;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderModule;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.screens.settings.dialogs.ResetSettingsDialog;
import com.miderex.pictar.screens.settings.injection.SettingsComponent;
import com.miderex.pictar.screens.settings.injection.SettingsModule;
import com.miderex.pictar.screens.splash.SplashScreenFragment;
import com.miderex.pictar.settings.SettingsAspectRatioPicker;
import com.miderex.pictar.settings.SettingsFaceDetectionPicker;
import com.miderex.pictar.settings.SettingsFilterPicker;
import com.miderex.pictar.settings.SettingsFlashPicker;
import com.miderex.pictar.settings.SettingsFocusPicker;
import com.miderex.pictar.settings.SettingsFpsPicker;
import com.miderex.pictar.settings.SettingsGeoTaggingPicker;
import com.miderex.pictar.settings.SettingsGridPicker;
import com.miderex.pictar.settings.SettingsHdrPicker;
import com.miderex.pictar.settings.SettingsHistogramPicker;
import com.miderex.pictar.settings.SettingsHorizonPicker;
import com.miderex.pictar.settings.SettingsImageFormatPicker;
import com.miderex.pictar.settings.SettingsLensPicker;
import com.miderex.pictar.settings.SettingsModePicker;
import com.miderex.pictar.settings.SettingsStabilizationPicker;
import com.miderex.pictar.settings.SettingsTimerOptionsPicker;
import com.miderex.pictar.settings.SettingsVideoResolutionPicker;
import com.miderex.pictar.settings.SettingsWhiteBalancePicker;
import com.miderex.pictar.settings.SettingsZoomSpeedPicker;

import dagger.Component;

import javax.inject.Singleton;

/**
 * App component with references to objects you want to inject, and the modules they get their dependencies from.
 */
@Singleton
@Component(modules = {
        AppModule.class,
        DataModule.class,
        PictarModule.class
})
public interface AppComponent {
    // Activities are created by Android, not by Dagger, so their @Inject fields are set only when
    // this method is called with the instance; before that call they stay null.
    void inject(MainActivity mainActivity);

    // Same members-injection contract as for MainActivity. The tutorial activities each get their
    // own overload because Java picks the overload from the argument's declared type at compile
    // time.
    void inject(TutorialActivity tutorialActivity);
    void inject(TutorialRegistrationActivity tutorialRegistrationActivity);

    // Each plus method builds a child component from the given module instance. The child can use
    // every binding of this graph, including its singletons, along with those of the module, so a
    // screen gets its own objects while sharing app-wide ones.
    ButtonAllocationComponent plus(ButtonAllocationModule module);

    // Each call returns a new child. Objects scoped to a child live only as long as the caller
    // keeps that child, and calling plus again yields separate instances of them.
    CameraPreviewComponent plus(CameraPreviewModule module);

    // The chooser screens (activation, device, external light, lens, profile, timer) each get
    // their own child component from the methods starting here, all hanging directly off this
    // root.
    ActivationScreenComponent plus(ActivationScreenModule module);

    DeviceChooserComponent plus(DeviceChooserModule module);

    ExternalLightChooserComponent plus(ExternalLightChooserModule module);

    LensChooserComponent plus(LensChooserModule module);

    ProfileChooserComponent plus(ProfileChooserModule module);

    TimerChooserComponent plus(TimerChooserModule module);

    FlashSliderComponent plus(FlashSliderModule module);

    // Info and gallery are separate children, both built directly from this root rather than one
    // nested inside the other.
    InfoComponent plus(InfoModule module);

    GalleryComponent plus(GalleryModule module);

    // Each tutorial flow (barcode, external light, lens, main screen, general tutorial, its second
    // page, selfie) gets a per-flow child here. The flow's individual pages are injected directly
    // by this root through the inject methods further down.
    BarcodeComponent plus(BarcodeModule module);

    ExternalLightComponent plus(ExternalLightModule module);

    LensComponent plus(LensModule module);

    MainScreenTutorialComponent plus(MainScreenTutorialModule module);

    TutorialComponent plus(TutorialModule module);

    Page2Component plus(Page2Module module);

    SelfieTutorialComponent plus(SelfieTutorialModule module);

    // Main screen, modes slider and settings children follow the same pattern: the passed module
    // adds screen-specific bindings on top of this graph.
    MainScreenComponent plus(MainScreenModule module);

    ModesSliderComponent plus(ModesSliderModule module);

    SettingsComponent plus(SettingsModule module);

    // The action and camera classes from here on are injected after construction rather than built
    // by the graph. Each instance must therefore be passed here before its injected members can be
    // used.
    void inject(CameraActionsManagerImpl cameraActionsManagerImpl);

    void inject(CameraButtonAction cameraButtonAction);

    void inject(ChangeAspectRatioSettingAction changeAspectRatioSettingAction);

    void inject(ChangeModeAction changeModeAction);

    void inject(ChangeWhiteBalance changeWhiteBalance);

    // A texture view is injected like the other views. It is created from layout or code, never by
    // Dagger, so it has no other way to receive graph objects.
    void inject(AutoFitTextureView autoFitTextureView);

    void inject(CurrentCaptureSettings currentCaptureSettings);

    void inject(SaveVideoImageService saveVideoImageService);

    void inject(VideoModeEffects videoModeEffects);

    // The Camera2 and Samsung controllers have separate overloads chosen by the argument's static
    // type. The caller must hold the concrete controller type for the call to compile.
    void inject(Camera2Controller camera2Controller);

    void inject(SamsungCameraController samsungCameraController);

    // ModeStateMachine receives its members through this call rather than through constructor
    // injection, so it must be passed here after it is created.
    void inject(ModeStateMachine modeStateMachine);

    // Injecting through a base view type fills members declared on that type and its superclasses.
    // A subclass that adds its own @Inject fields would need its own method here for those fields
    // to be set.
    void inject(BaseCustomImageView baseCustomImageView);

    void inject(BaseCustomTextView baseCustomTextView);

    void inject(BaseVerticalCustomTextView baseVerticalCustomTextView);

    // The color correction, saturation, sepia, soften and white balance bar layouts each have
    // their own entry rather than one shared supertype method.
    void inject(ColorCorrectionBarCustomLayout customLayout);

    void inject(CustomFaceIndicatorView customFaceIndicatorView);

    void inject(CustomGridView customGridView);

    void inject(CustomHorizonLineView customHorizonLineView);

    void inject(CustomTouchViewOverlay customTouchViewOverlay);

    void inject(ExtendedCustomFocusBar extendedCustomFocusBar);

    // Filters layout, histogram, scroller holder and the side-scroll views follow the same
    // per-type members-injection rule.
    void inject(FiltersLayoutCustomView filtersLayoutCustomView);

    void inject(ReactiveCustomHistogram reactiveCustomHistogram);

    void inject(SaturationBarCustomLayout saturationBarCustomLayout);

    void inject(ScrollerHolderLayoutCustomView scrollerHolderLayoutCustomView);

    void inject(SepiaBarCustomLayout sepiaBarCustomLayout);

    void inject(SideScrollDescriptionCustomView sideScrollDescriptionCustomView);

    void inject(SideScrollImageCustomView sideScrollImageCustomView);

    void inject(SideScrollLineCustomView sideScrollLineCustomView);

    void inject(SideScrollMenuCustomRecyclerView sideScrollMenuCustomRecyclerView);

    void inject(SoftenBarCustomLayout softenBarCustomLayout);

    void inject(TouchViewOverlayCustomView touchViewOverlayCustomView);

    // UnavailableView, the video progress and timer views and the viewfinder item text view are
    // injected individually as well.
    void inject(UnavailableView unavailableView);

    void inject(VideoProgressBarCustomView videoProgressBarCustomView);

    void inject(VideoTimerCustomView videoTimerCustomView);

    void inject(ViewFinderlItemTextView viewFinderlItemTextView);

    void inject(WhiteBalanceBarCustomLayout whiteBalanceBarCustomLayout);

    // The position and mode pickers are injection targets, not bindings the graph constructs.
    // Whoever creates one must call the matching method before its injected fields are usable.
    void inject(ExposurePositionPicker exposurePositionPicker);

    void inject(FlashModePicker flashModePicker);

    void inject(IsoPositionPicker isoPositionPicker);

    void inject(ModePicker modePicker);

    // Preferences also appears as an input to DataModule.provideLocalData. Injecting an existing
    // instance through this method does not register it as a binding, so it is not automatically
    // the object that binding receives.
    void inject(Preferences preferences);

    void inject(ShutterPositionPicker shutterPositionPicker);

    void inject(VideoFlashModePicker videoFlashModePicker);

    // Fragments, like activities, are instantiated by the framework, so their fields are set only
    // by this call.
    void inject(TestFragment testFragment);

    void inject(BasicFragment basicFragment);

    // The barcode tutorial activity and its pages are injected directly by this root, alongside
    // BarcodeComponent, which is built through plus.
    void inject(BarcodeActivity barcodeActivity);

    void inject(BarcodePage2 barcodePage2);

    void inject(BarcodePage3 barcodePage3);

    void inject(ExternalLightTutorialActivity externalLightTutorialActivity);

    void inject(LensPage2 lensPage2);

    void inject(LensTutorialActivity lensTutorialActivity);

    void inject(MainScreenTutorialActivity mainScreenTutorialActivity);

    void inject(MainScreenTutorialPage2 mainScreenTutorialPage2);

    void inject(MainScreenTutorialPage3 mainScreenTutorialPage3);

    // Every numbered tutorial page has its own overload because members injection is resolved per
    // static type. A page passed under a shared supertype would match none of these methods.
    void inject(TutorialPage1 tutorialPage1);

    void inject(TutorialPage2 tutorialPage2);

    void inject(TutorialPage3 tutorialPage3);

    void inject(TutorialPage4 tutorialPage4);

    void inject(TutorialPage5 tutorialPage5);

    void inject(TutorialPage6 tutorialPage6);

    void inject(TutorialPage7 tutorialPage7);

    void inject(TutorialPage9 tutorialPage9);

    void inject(TutorialRegistrationFragment tutorialRegistrationFragment);

    void inject(SelfieTutorialActivity selfieTutorialActivity);

    void inject(SelfieTutorialPage4 selfieTutorialPage4);

    void inject(SelfieTutorialPage5 selfieTutorialPage5);

    void inject(SelfieTutorialPage6 selfieTutorialPage6);

    void inject(SelfieTutorialPage8 selfieTutorialPage8);

    // The focus and zoom speed bars from the main screen package are injected here directly, not
    // through MainScreenComponent.
    void inject(CustomFocusBar customFocusBar);

    void inject(CustomZoomSpeedBar customZoomSpeedBar);

    // Both reset dialogs are framework-created and get their dependencies only through these
    // calls.
    void inject(ResetPictarCaseDialog resetPictarCaseDialog);

    void inject(ResetSettingsDialog resetSettingsDialog);

    // SplashScreenFragment is injected from the root graph like the other fragments.
    void inject(SplashScreenFragment splashScreenFragment);

    // One method per settings picker type. Each call fills that picker's injected members from
    // this graph, so a picker cannot use them before the call.
    void inject(SettingsAspectRatioPicker settingsAspectRatioPicker);

    void inject(SettingsFaceDetectionPicker settingsFaceDetectionPicker);

    void inject(SettingsFilterPicker settingsFilterPicker);

    void inject(SettingsFlashPicker settingsFlashPicker);

    void inject(SettingsFocusPicker settingsFocusPicker);

    void inject(SettingsFpsPicker settingsFpsPicker);

    void inject(SettingsGeoTaggingPicker settingsGeoTaggingPicker);

    void inject(SettingsGridPicker settingsGridPicker);

    void inject(SettingsHdrPicker settingsHdrPicker);

    void inject(SettingsHistogramPicker settingsHistogramPicker);

    void inject(SettingsHorizonPicker settingsHorizonPicker);

    void inject(SettingsImageFormatPicker settingsImageFormatPicker);

    void inject(SettingsLensPicker settingsLensPicker);

    void inject(SettingsModePicker settingsModePicker);

    void inject(SettingsStabilizationPicker settingsStabilizationPicker);

    void inject(SettingsTimerOptionsPicker settingsTimerOptionsPicker);

    void inject(SettingsVideoResolutionPicker settingsVideoResolutionPicker);

    void inject(SettingsWhiteBalancePicker settingsWhiteBalancePicker);

    // Last entry point. A new class that needs injection from this graph must get a method here,
    // or be covered by a method for a supertype that declares its fields.
    void inject(SettingsZoomSpeedPicker settingsZoomSpeedPicker);
}
