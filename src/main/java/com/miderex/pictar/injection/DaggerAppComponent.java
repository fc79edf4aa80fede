/*
 * Builds and holds the application's shared object graph: Builder collects three modules, the
 * constructor wires a fixed set of lazily created providers, and the many inject and plus methods
 * hand the resulting objects to activities, fragments, dialogs, custom views, pickers, actions and
 * camera controllers. Every provider field is wrapped by DoubleCheck.provider, so the first get()
 * creates the object and every later get() returns that same object. The event bus, LocalData,
 * camera controller and the various managers are therefore shared by every target this component
 * fills. Each plus method returns an inner component that reads the same parent providers but
 * builds a new presenter on every injection. The component must be obtained through builder() with
 * an AppModule set before any inject or plus call can run.
 */
package com.miderex.pictar.injection;

import android.content.Context;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.MainActivity_MembersInjector;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.TutorialActivity_MembersInjector;
import com.miderex.pictar.TutorialRegistrationActivity;
import com.miderex.pictar.TutorialRegistrationActivity_MembersInjector;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl_Factory;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl_MembersInjector;
import com.miderex.pictar.actions.buttons.CameraButtonAction;
import com.miderex.pictar.actions.buttons.CameraButtonAction_MembersInjector;
import com.miderex.pictar.actions.settings.ChangeAspectRatioSettingAction;
import com.miderex.pictar.actions.settings.ChangeAspectRatioSettingAction_MembersInjector;
import com.miderex.pictar.actions.settings.ChangeModeAction;
import com.miderex.pictar.actions.settings.ChangeModeAction_MembersInjector;
import com.miderex.pictar.actions.settings.ChangeWhiteBalance;
import com.miderex.pictar.actions.settings.ChangeWhiteBalance_MembersInjector;
import com.miderex.pictar.application.Logger;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.AutoFitTextureView_MembersInjector;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.CurrentCaptureSettings_MembersInjector;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.camera.SaveVideoImageService_MembersInjector;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.camera.VideoModeEffects_Factory;
import com.miderex.pictar.camera.camera2rx.Camera2Controller;
import com.miderex.pictar.camera.camera2rx.Camera2Controller_MembersInjector;
import com.miderex.pictar.camera.samsungcamerarx.SamsungCameraController;
import com.miderex.pictar.camera.samsungcamerarx.SamsungCameraController_MembersInjector;
import com.miderex.pictar.filters.FilterListAdapter;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.hippocode.state.ModeStateMachine_Factory;
import com.miderex.pictar.hippocode.views.BaseCustomImageView;
import com.miderex.pictar.hippocode.views.BaseCustomImageView_MembersInjector;
import com.miderex.pictar.hippocode.views.BaseCustomTextView;
import com.miderex.pictar.hippocode.views.BaseCustomTextView_MembersInjector;
import com.miderex.pictar.hippocode.views.BaseVerticalCustomTextView;
import com.miderex.pictar.hippocode.views.BaseVerticalCustomTextView_MembersInjector;
import com.miderex.pictar.hippocode.views.ColorCorrectionBarCustomLayout;
import com.miderex.pictar.hippocode.views.ColorCorrectionBarCustomLayout_MembersInjector;
import com.miderex.pictar.hippocode.views.CustomFaceIndicatorView;
import com.miderex.pictar.hippocode.views.CustomFaceIndicatorView_MembersInjector;
import com.miderex.pictar.hippocode.views.CustomGridView;
import com.miderex.pictar.hippocode.views.CustomGridView_MembersInjector;
import com.miderex.pictar.hippocode.views.CustomHorizonLineView;
import com.miderex.pictar.hippocode.views.CustomHorizonLineView_MembersInjector;
import com.miderex.pictar.hippocode.views.CustomTouchViewOverlay;
import com.miderex.pictar.hippocode.views.CustomTouchViewOverlay_MembersInjector;
import com.miderex.pictar.hippocode.views.ExtendedCustomFocusBar;
import com.miderex.pictar.hippocode.views.ExtendedCustomFocusBar_MembersInjector;
import com.miderex.pictar.hippocode.views.FiltersLayoutCustomView;
import com.miderex.pictar.hippocode.views.FiltersLayoutCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.ReactiveCustomHistogram;
import com.miderex.pictar.hippocode.views.ReactiveCustomHistogram_MembersInjector;
import com.miderex.pictar.hippocode.views.SaturationBarCustomLayout;
import com.miderex.pictar.hippocode.views.SaturationBarCustomLayout_MembersInjector;
import com.miderex.pictar.hippocode.views.ScrollerHolderLayoutCustomView;
import com.miderex.pictar.hippocode.views.ScrollerHolderLayoutCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.SepiaBarCustomLayout;
import com.miderex.pictar.hippocode.views.SepiaBarCustomLayout_MembersInjector;
import com.miderex.pictar.hippocode.views.SideScrollDescriptionCustomView;
import com.miderex.pictar.hippocode.views.SideScrollDescriptionCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.SideScrollImageCustomView;
import com.miderex.pictar.hippocode.views.SideScrollImageCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.SideScrollLineCustomView;
import com.miderex.pictar.hippocode.views.SideScrollLineCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.SideScrollMenuCustomRecyclerView;
import com.miderex.pictar.hippocode.views.SideScrollMenuCustomRecyclerView_MembersInjector;
import com.miderex.pictar.hippocode.views.SoftenBarCustomLayout;
import com.miderex.pictar.hippocode.views.SoftenBarCustomLayout_MembersInjector;
import com.miderex.pictar.hippocode.views.TouchViewOverlayCustomView;
import com.miderex.pictar.hippocode.views.TouchViewOverlayCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.UnavailableView;
import com.miderex.pictar.hippocode.views.UnavailableView_MembersInjector;
import com.miderex.pictar.hippocode.views.VideoProgressBarCustomView;
import com.miderex.pictar.hippocode.views.VideoProgressBarCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.VideoTimerCustomView;
import com.miderex.pictar.hippocode.views.VideoTimerCustomView_MembersInjector;
import com.miderex.pictar.hippocode.views.ViewFinderlItemTextView;
import com.miderex.pictar.hippocode.views.ViewFinderlItemTextView_MembersInjector;
import com.miderex.pictar.hippocode.views.WhiteBalanceBarCustomLayout;
import com.miderex.pictar.hippocode.views.WhiteBalanceBarCustomLayout_MembersInjector;
import com.miderex.pictar.repository.ExposurePositionPicker;
import com.miderex.pictar.repository.ExposurePositionPicker_MembersInjector;
import com.miderex.pictar.repository.FlashModePicker;
import com.miderex.pictar.repository.FlashModePicker_MembersInjector;
import com.miderex.pictar.repository.IsoPositionPicker;
import com.miderex.pictar.repository.IsoPositionPicker_MembersInjector;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.ModePicker;
import com.miderex.pictar.repository.ModePicker_MembersInjector;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.repository.Preferences_Factory;
import com.miderex.pictar.repository.Preferences_MembersInjector;
import com.miderex.pictar.repository.ShutterPositionPicker;
import com.miderex.pictar.repository.ShutterPositionPicker_MembersInjector;
import com.miderex.pictar.repository.VideoFlashModePicker;
import com.miderex.pictar.repository.VideoFlashModePicker_MembersInjector;
import com.miderex.pictar.screens.TestFragment;
import com.miderex.pictar.screens.TestFragment_MembersInjector;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.basic.BasicFragment_MembersInjector;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationContract;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationFragment;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationFragment_MembersInjector;
import com.miderex.pictar.screens.buttonallocation.ButtonAllocationPresenter;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationComponent;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationModule;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory;
import com.miderex.pictar.screens.buttonallocation.injection.ButtonAllocationModule_ProvidesViewFactory;
import com.miderex.pictar.screens.camerapreview.CameraPreviewContract;
import com.miderex.pictar.screens.camerapreview.CameraPreviewFragment;
import com.miderex.pictar.screens.camerapreview.CameraPreviewFragment_MembersInjector;
import com.miderex.pictar.screens.camerapreview.CameraPreviewPresenter;
import com.miderex.pictar.screens.camerapreview.CameraPreviewPresenter_Factory;
import com.miderex.pictar.screens.camerapreview.CameraPreviewPresenter_MembersInjector;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewComponent;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewModule;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewModule_ProvidesCameraPreviewPresenterFactory;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewModule_ProvidesCameraPreviewViewFactory;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenContract;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenPresenter;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenComponent;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenModule;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.activationscreen.injection.ActivationScreenModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.chooser.device.DeviceChooserContract;
import com.miderex.pictar.screens.chooser.device.DeviceChooserFragment;
import com.miderex.pictar.screens.chooser.device.DeviceChooserFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.device.DeviceChooserPresenter;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserComponent;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserModule;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.device.injection.DeviceChooserModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserContract;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserFragment;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserPresenter;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserComponent;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserModule;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.externallight.injection.ExternalLightChooserModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.chooser.lens.LensChooserContract;
import com.miderex.pictar.screens.chooser.lens.LensChooserFragment;
import com.miderex.pictar.screens.chooser.lens.LensChooserFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.lens.LensChooserPresenter;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserComponent;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserModule;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.lens.injection.LensChooserModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserContract;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserFragment;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.profileselection.ProfileChooserPresenter;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserComponent;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserModule;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.profileselection.injection.ProfileChooserModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.chooser.timer.TimerChooserContract;
import com.miderex.pictar.screens.chooser.timer.TimerChooserFragment;
import com.miderex.pictar.screens.chooser.timer.TimerChooserFragment_MembersInjector;
import com.miderex.pictar.screens.chooser.timer.TimerChooserPresenter;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserComponent;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserModule;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.chooser.timer.injection.TimerChooserModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.flashslide.FlashSliderContract;
import com.miderex.pictar.screens.flashslide.FlashSliderFragment;
import com.miderex.pictar.screens.flashslide.FlashSliderFragment_MembersInjector;
import com.miderex.pictar.screens.flashslide.FlashSliderPresenter;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderComponent;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderModule;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.gallery.GalleryContract;
import com.miderex.pictar.screens.gallery.GalleryFragment;
import com.miderex.pictar.screens.gallery.GalleryFragment_MembersInjector;
import com.miderex.pictar.screens.gallery.GalleryPresenter;
import com.miderex.pictar.screens.gallery.info.InfoContract;
import com.miderex.pictar.screens.gallery.info.InfoFragment;
import com.miderex.pictar.screens.gallery.info.InfoFragment_MembersInjector;
import com.miderex.pictar.screens.gallery.info.InfoPresenter;
import com.miderex.pictar.screens.gallery.info.injection.InfoComponent;
import com.miderex.pictar.screens.gallery.info.injection.InfoModule;
import com.miderex.pictar.screens.gallery.info.injection.InfoModule_ProvidePresenterFactory;
import com.miderex.pictar.screens.gallery.info.injection.InfoModule_ProvideViewFactory;
import com.miderex.pictar.screens.gallery.injection.GalleryComponent;
import com.miderex.pictar.screens.gallery.injection.GalleryModule;
import com.miderex.pictar.screens.gallery.injection.GalleryModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.gallery.injection.GalleryModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity_MembersInjector;
import com.miderex.pictar.screens.intro.barcode.BarcodeFragment;
import com.miderex.pictar.screens.intro.barcode.BarcodeFragment_MembersInjector;
import com.miderex.pictar.screens.intro.barcode.BarcodePage2;
import com.miderex.pictar.screens.intro.barcode.BarcodePage2_MembersInjector;
import com.miderex.pictar.screens.intro.barcode.BarcodePage3;
import com.miderex.pictar.screens.intro.barcode.BarcodePage3_MembersInjector;
import com.miderex.pictar.screens.intro.barcode.injection.BarcodeComponent;
import com.miderex.pictar.screens.intro.barcode.injection.BarcodeModule;
import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment_MembersInjector;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity_MembersInjector;
import com.miderex.pictar.screens.intro.external_light.injection.ExternalLightComponent;
import com.miderex.pictar.screens.intro.external_light.injection.ExternalLightModule;
import com.miderex.pictar.screens.intro.lens.LensFragment;
import com.miderex.pictar.screens.intro.lens.LensFragment_MembersInjector;
import com.miderex.pictar.screens.intro.lens.LensPage2;
import com.miderex.pictar.screens.intro.lens.LensPage2_MembersInjector;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity_MembersInjector;
import com.miderex.pictar.screens.intro.lens.injection.LensComponent;
import com.miderex.pictar.screens.intro.lens.injection.LensModule;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity_MembersInjector;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialFragment;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialFragment_MembersInjector;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage2;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage2_MembersInjector;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage3;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialPage3_MembersInjector;
import com.miderex.pictar.screens.intro.mainscreentutorial.injection.MainScreenTutorialComponent;
import com.miderex.pictar.screens.intro.mainscreentutorial.injection.MainScreenTutorialModule;
import com.miderex.pictar.screens.intro.pictar.TutorialFragment;
import com.miderex.pictar.screens.intro.pictar.TutorialFragment_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage1;
import com.miderex.pictar.screens.intro.pictar.TutorialPage1_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage2;
import com.miderex.pictar.screens.intro.pictar.TutorialPage2_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage3;
import com.miderex.pictar.screens.intro.pictar.TutorialPage3_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage4;
import com.miderex.pictar.screens.intro.pictar.TutorialPage4_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage5;
import com.miderex.pictar.screens.intro.pictar.TutorialPage5_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage6;
import com.miderex.pictar.screens.intro.pictar.TutorialPage6_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage7;
import com.miderex.pictar.screens.intro.pictar.TutorialPage7_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.TutorialPage9;
import com.miderex.pictar.screens.intro.pictar.TutorialRegistrationFragment;
import com.miderex.pictar.screens.intro.pictar.TutorialRegistrationFragment_MembersInjector;
import com.miderex.pictar.screens.intro.pictar.injection.TutorialComponent;
import com.miderex.pictar.screens.intro.pictar.injection.TutorialModule;
import com.miderex.pictar.screens.intro.pictar.page2.Page2Contract;
import com.miderex.pictar.screens.intro.pictar.page2.Page2Presenter;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Component;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Module;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Module_ProvidesPage2PresenterFactory;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Module_ProvidesPage2ViewFactory;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialFragment;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialFragment_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage4;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage4_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage5;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage5_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage6;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage6_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage8;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage8_MembersInjector;
import com.miderex.pictar.screens.intro.selfie.injection.SelfieTutorialComponent;
import com.miderex.pictar.screens.intro.selfie.injection.SelfieTutorialModule;
import com.miderex.pictar.screens.mainscreen.MainScreenContract;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment_MembersInjector;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter_Factory;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar;
import com.miderex.pictar.screens.mainscreen.customviews.CustomFocusBar_MembersInjector;
import com.miderex.pictar.screens.mainscreen.customviews.CustomZoomSpeedBar;
import com.miderex.pictar.screens.mainscreen.customviews.CustomZoomSpeedBar_MembersInjector;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenComponent;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule_ProvidesHandlerFactory;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.modesslide.ModesSliderContract;
import com.miderex.pictar.screens.modesslide.ModesSliderFragment;
import com.miderex.pictar.screens.modesslide.ModesSliderFragment_MembersInjector;
import com.miderex.pictar.screens.modesslide.ModesSliderPresenter;
import com.miderex.pictar.screens.modesslide.ModesSliderPresenter_Factory;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderComponent;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderModule;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.settings.SettingsContract;
import com.miderex.pictar.screens.settings.SettingsFragment;
import com.miderex.pictar.screens.settings.SettingsFragment_MembersInjector;
import com.miderex.pictar.screens.settings.SettingsPresenter;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog_MembersInjector;
import com.miderex.pictar.screens.settings.dialogs.ResetSettingsDialog;
import com.miderex.pictar.screens.settings.dialogs.ResetSettingsDialog_MembersInjector;
import com.miderex.pictar.screens.settings.injection.SettingsComponent;
import com.miderex.pictar.screens.settings.injection.SettingsModule;
import com.miderex.pictar.screens.settings.injection.SettingsModule_ProvideTempMainPresenterFactory;
import com.miderex.pictar.screens.settings.injection.SettingsModule_ProvidesTempMainViewFactory;
import com.miderex.pictar.screens.settings.properties.ClickablePropertyMapper;
import com.miderex.pictar.screens.settings.properties.ModesPropertiesMapper;
import com.miderex.pictar.screens.splash.SplashScreenFragment;
import com.miderex.pictar.screens.splash.SplashScreenFragment_MembersInjector;
import com.miderex.pictar.settings.CameraModesManager;
import com.miderex.pictar.settings.CameraModesManager_Factory;
import com.miderex.pictar.settings.ModesManager;
import com.miderex.pictar.settings.SettingsAspectRatioPicker;
import com.miderex.pictar.settings.SettingsAspectRatioPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsFaceDetectionPicker;
import com.miderex.pictar.settings.SettingsFaceDetectionPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsFilterPicker;
import com.miderex.pictar.settings.SettingsFilterPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsFlashPicker;
import com.miderex.pictar.settings.SettingsFlashPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsFocusPicker;
import com.miderex.pictar.settings.SettingsFocusPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsFpsPicker;
import com.miderex.pictar.settings.SettingsFpsPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsGeoTaggingPicker;
import com.miderex.pictar.settings.SettingsGeoTaggingPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsGridPicker;
import com.miderex.pictar.settings.SettingsGridPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsHdrPicker;
import com.miderex.pictar.settings.SettingsHdrPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsHistogramPicker;
import com.miderex.pictar.settings.SettingsHistogramPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsHorizonPicker;
import com.miderex.pictar.settings.SettingsHorizonPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsImageFormatPicker;
import com.miderex.pictar.settings.SettingsImageFormatPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsLensPicker;
import com.miderex.pictar.settings.SettingsLensPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsModePicker;
import com.miderex.pictar.settings.SettingsModePicker_MembersInjector;
import com.miderex.pictar.settings.SettingsStabilizationPicker;
import com.miderex.pictar.settings.SettingsStabilizationPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsTimerOptionsPicker;
import com.miderex.pictar.settings.SettingsTimerOptionsPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsVideoResolutionPicker;
import com.miderex.pictar.settings.SettingsVideoResolutionPicker_MembersInjector;
import com.miderex.pictar.settings.SettingsWhiteBalancePicker;
import com.miderex.pictar.settings.SettingsWhiteBalancePicker_MembersInjector;
import com.miderex.pictar.settings.SettingsZoomSpeedPicker;
import com.miderex.pictar.settings.SettingsZoomSpeedPicker_MembersInjector;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.sound.PhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButtonsManager_Factory;
import com.miderex.pictar.sound.SignalCommandManager;
import com.miderex.pictar.sound.SoundRecorder;
import com.miderex.pictar.sound.SoundRecorder_Factory;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.MixPanel_Factory;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.PhoneOrientationManagerImpl;
import com.miderex.pictar.utils.PhoneOrientationManagerImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AppComponent by routing each public inject overload to a private helper that writes
 * fields through the target's MembersInjector, and each plus overload to a new inner component.
 * The inner components are non-static classes, so they read this instance's provider fields
 * directly instead of receiving copies. The helpers always return the instance they were given, so
 * the returned object is the caller's own object with fields filled in, not a new one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the single EventBus from PictarModule. It reaches the activities, both reset dialogs,
   * every fragment that goes through the BasicFragment injector, and the main screen and button
   * allocation presenters, so events posted by one of them are seen on the same bus by the others.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * Supplies the LocalData object that DataModule builds from the Preferences singleton. This is
   * the value most targets receive as prefs, so pickers, views, actions, tutorial pages and
   * presenters all hold one LocalData object.
   */
  private Provider<LocalData> provideLocalDataProvider;

  /**
   * Supplies the camera controller from PictarModule. Preferences, CameraActionsManagerImpl and
   * the second and third main screen tutorial pages take it, so they all talk to the same
   * controller object.
   */
  private Provider<CameraControllerAPI> providesCameraControllerApiProvider;

  /**
   * Supplies the Context from AppModule, the only module Builder cannot default. Preferences,
   * MixPanel, the modes manager, the orientation manager, the video effects, the mode state
   * machine, both camera controllers and several presenters and mappers depend on it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Exposes the physical buttons manager under its interface type; PictarModule turns the concrete
   * PhysicalButtonsManager provider into this one. Activities, tutorial pages and the main screen,
   * gallery and page two presenters read this field, never the concrete one.
   */
  private Provider<IPhysicalButtonsManager> providesPhysicalButtonsManagerProvider;

  /**
   * Supplies MixPanel built by its own factory from the context alone, with no module method in
   * between. Activities, CameraActionsManagerImpl and both camera controllers receive the same
   * object.
   */
  private Provider<MixPanel> mixPanelProvider;

  /**
   * Exposes the camera actions manager under its interface type, derived by PictarModule from the
   * concrete CameraActionsManagerImpl provider. It is the most widely shared manager here,
   * reaching tutorial pages, custom bars, views and several presenters.
   */
  private Provider<CameraActionsManager> providesCameraActionsManagerProvider;

  /**
   * Exposes the modes manager built from CameraModesManager. Within this component, only
   * ChangeModeAction injection reads it.
   */
  private Provider<ModesManager> providesModesManagerProvider;

  /**
   * Supplies the PhoneOrientationManager built from PhoneOrientationManagerImpl. Both camera
   * controllers and the main screen, gallery and info presenters read it.
   */
  private Provider<PhoneOrientationManager> providesPhoneAngleUtilsProvider;

  /**
   * Exposes the sound recorder under its interface type. Only the two camera controllers receive
   * it here.
   */
  private Provider<ISoundRecorder> providesSoundRecorderProvider;

  /**
   * Supplies the one VideoModeEffects object, which both camera controllers, BaseCustomImageView
   * and the main screen presenter share.
   */
  private Provider<VideoModeEffects> videoModeEffectsProvider;

  /**
   * Exposes the mode state machine manager built from ModeStateMachine. Most custom views, the
   * third main screen tutorial page and the main screen presenter receive it, so they observe one
   * state machine.
   */
  private Provider<ModeStateMachineManager> providesModeStateMachineManagerProvider;

  /**
   * Supplies the concrete Preferences object. It feeds LocalData, and it is also injected as prefs
   * into AutoFitTextureView and LensPage2 directly, without going through LocalData.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Supplies the Logger from AppModule. Only the main screen presenter reads it.
   */
  private Provider<Logger> provideLoggerProvider;

  /**
   * Supplies the signal command manager that PictarModule builds from LocalData. The concrete
   * physical buttons manager and the concrete sound recorder are both built from this one
   * provider, so they share one signal command manager.
   */
  private Provider<SignalCommandManager> providesSingnalCommandManagerProvider;

  /**
   * Concrete buttons manager, read only as the argument to the PictarModule method behind
   * providesPhysicalButtonsManagerProvider; no inject helper uses it directly.
   */
  private Provider<PhysicalButtonsManager> physicalButtonsManagerProvider;

  /**
   * Concrete sound recorder, used only to build providesSoundRecorderProvider.
   */
  private Provider<SoundRecorder> soundRecorderProvider;

  /**
   * Concrete modes manager, used only to build providesModesManagerProvider.
   */
  private Provider<CameraModesManager> cameraModesManagerProvider;

  /**
   * Concrete orientation manager, used only to build providesPhoneAngleUtilsProvider.
   */
  private Provider<PhoneOrientationManagerImpl> phoneOrientationManagerImplProvider;

  /**
   * Concrete camera actions manager from its factory, used only to build
   * providesCameraActionsManagerProvider. It is a separate path from
   * inject(CameraActionsManagerImpl), which fills an instance the caller already has.
   */
  private Provider<CameraActionsManagerImpl> cameraActionsManagerImplProvider;

  /**
   * Concrete state machine, used only to build providesModeStateMachineManagerProvider.
   */
  private Provider<ModeStateMachine> modeStateMachineProvider;

  /**
   * Private, so the only way in is Builder.build, which has already defaulted PictarModule and
   * DataModule and rejected a missing AppModule before this runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; no state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each create call reads the provider fields
   * as they are at that moment, so any field passed as an argument must be assigned on an earlier
   * line, or the factory would capture null. For example, Preferences needs the context and camera
   * controller providers, LocalData needs Preferences, the signal command manager needs LocalData,
   * and both the buttons manager and the sound recorder need the signal command manager. Nothing
   * is instantiated here; each object is built on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The event bus depends only on the PictarModule instance, so it can be wired first.
    this.provideEventBusProvider =
        DoubleCheck.provider(PictarModule_ProvideEventBusFactory.create(builder.pictarModule));

    // Builder has already checked appModule for null, so this factory always receives a module.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Assigned before preferencesProvider because the Preferences factory takes this provider as
    // its second argument.
    this.providesCameraControllerApiProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesCameraControllerApiFactory.create(builder.pictarModule));

    // Both arguments are assigned above. The DoubleCheck wrapper makes LocalData,
    // AutoFitTextureView and LensPage2 all see the same Preferences object.
    this.preferencesProvider =
        DoubleCheck.provider(
            Preferences_Factory.create(
                provideContextProvider, providesCameraControllerApiProvider));

    // DataModule receives the Preferences provider. This ties LocalData to the single Preferences
    // object above, and it must come after preferencesProvider is assigned.
    this.provideLocalDataProvider =
        DoubleCheck.provider(
            DataModule_ProvideLocalDataFactory.create(builder.dataModule, preferencesProvider));

    // Needs LocalData, so it follows provideLocalDataProvider. Both the buttons manager and the
    // sound recorder below depend on it.
    this.providesSingnalCommandManagerProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesSingnalCommandManagerFactory.create(
                builder.pictarModule, provideLocalDataProvider));

    // The concrete buttons manager is built from the shared signal command manager.
    this.physicalButtonsManagerProvider =
        DoubleCheck.provider(
            PhysicalButtonsManager_Factory.create(providesSingnalCommandManagerProvider));

    // Both layers are wrapped in DoubleCheck. The interface-typed object is fixed after the first
    // get(), even though it passes through a PictarModule method.
    this.providesPhysicalButtonsManagerProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesPhysicalButtonsManagerFactory.create(
                builder.pictarModule, physicalButtonsManagerProvider));

    // Depends only on the context, so any position after provideContextProvider would do. It must
    // come before cameraActionsManagerImplProvider, which takes it.
    this.mixPanelProvider = DoubleCheck.provider(MixPanel_Factory.create(provideContextProvider));

    // All three arguments, LocalData, the camera controller and MixPanel, must already be
    // assigned. They are the same three values injectCameraActionsManagerImpl writes into a
    // caller-supplied instance.
    this.cameraActionsManagerImplProvider =
        DoubleCheck.provider(
            CameraActionsManagerImpl_Factory.create(
                provideLocalDataProvider, providesCameraControllerApiProvider, mixPanelProvider));

    // Passes the concrete manager through PictarModule to get the interface-typed, cached provider
    // that the inject helpers read.
    this.providesCameraActionsManagerProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesCameraActionsManagerFactory.create(
                builder.pictarModule, cameraActionsManagerImplProvider));

    // The concrete modes manager is built from LocalData and the context.
    this.cameraModesManagerProvider =
        DoubleCheck.provider(
            CameraModesManager_Factory.create(provideLocalDataProvider, provideContextProvider));

    // Wraps the concrete modes manager for ChangeModeAction, its one reader here.
    this.providesModesManagerProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesModesManagerFactory.create(
                builder.pictarModule, cameraModesManagerProvider));

    // Needs only the context.
    this.phoneOrientationManagerImplProvider =
        DoubleCheck.provider(PhoneOrientationManagerImpl_Factory.create(provideContextProvider));

    // Wraps the concrete orientation manager under the PhoneOrientationManager type.
    this.providesPhoneAngleUtilsProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesPhoneAngleUtilsFactory.create(
                builder.pictarModule, phoneOrientationManagerImplProvider));

    // Built from the same signal command manager as PhysicalButtonsManager, so sound recording and
    // button handling share that object.
    this.soundRecorderProvider =
        DoubleCheck.provider(SoundRecorder_Factory.create(providesSingnalCommandManagerProvider));

    // Wraps the concrete recorder under the ISoundRecorder type read by the camera controllers.
    this.providesSoundRecorderProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesSoundRecorderFactory.create(
                builder.pictarModule, soundRecorderProvider));

    // Built from the context alone. inject(VideoModeEffects) sets nothing, so this factory is the
    // only place that gives the shared object its inputs.
    this.videoModeEffectsProvider =
        DoubleCheck.provider(VideoModeEffects_Factory.create(provideContextProvider));

    // Built from LocalData and the context. inject(ModeStateMachine) below sets nothing, so this
    // factory is its only wiring.
    this.modeStateMachineProvider =
        DoubleCheck.provider(
            ModeStateMachine_Factory.create(provideLocalDataProvider, provideContextProvider));

    // Wraps the concrete state machine under the ModeStateMachineManager type that the views and
    // main screen presenter read.
    this.providesModeStateMachineManagerProvider =
        DoubleCheck.provider(
            PictarModule_ProvidesModeStateMachineManagerFactory.create(
                builder.pictarModule, modeStateMachineProvider));

    // Assigned last because no other provider depends on it; only the main screen presenter reads
    // it.
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));
  }

  /**
   * Writes fields into the caller's activity in place. Calling it again overwrites them with the
   * same cached objects, since every provider here is cached.
   */
  @Override
  public void inject(TutorialActivity activity) {
    injectTutorialActivity(activity);
  }

  @Override
  public void inject(TutorialRegistrationActivity activity) {
    injectTutorialRegistrationActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // MainActivity receives event bus, prefs, buttons manager and MixPanel but no camera actions
    // manager, unlike TutorialActivity.
    injectMainActivity(activity);
  }

  @Override
  public void inject(BasicFragment fragment) {
    // Sets only the event bus; the fragment subclasses below call the same BasicFragment injector
    // before their own.
    injectBasicFragment(fragment);
  }

  @Override
  public void inject(TestFragment fragment) {
    injectTestFragment(fragment);
  }

  /**
   * Each plus call builds a new inner component holding only the given module. Nothing is cached
   * between calls, so two calls yield independent presenters that still share this component's
   * singletons.
   */
  @Override
  public MainScreenComponent plus(MainScreenModule module) {
    return new MainScreenComponentImpl(module);
  }

  @Override
  public SettingsComponent plus(SettingsModule module) {
    return new SettingsComponentImpl(module);
  }

  @Override
  public void inject(ChangeModeAction action) {
    injectChangeModeAction(action);
  }

  @Override
  public void inject(CameraButtonAction action) {
    injectCameraButtonAction(action);
  }

  /**
   * Fills an instance the caller already has. This does not replace the object cached in
   * cameraActionsManagerImplProvider; the two can be different instances holding the same
   * collaborators.
   */
  @Override
  public void inject(CameraActionsManagerImpl manager) {
    injectCameraActionsManagerImpl(manager);
  }

  @Override
  public void inject(Camera2Controller controller) {
    injectCamera2Controller(controller);
  }

  @Override
  public void inject(SamsungCameraController controller) {
    injectSamsungCameraController(controller);
  }

  /**
   * Fills fields of a caller-supplied Preferences. The cached one in preferencesProvider is built
   * separately through its factory.
   */
  @Override
  public void inject(Preferences preferences) {
    injectPreferences(preferences);
  }

  @Override
  public void inject(TutorialPage1 fragment) {
    injectTutorialPage1(fragment);
  }

  /**
   * The tutorial component ignores its module argument; it only needs the parent's providers.
   */
  @Override
  public TutorialComponent plus(TutorialModule module) {
    return new TutorialComponentImpl(module);
  }

  @Override
  public void inject(TutorialPage3 page3) {
    injectTutorialPage3(page3);
  }

  @Override
  public void inject(TutorialPage4 page4) {
    injectTutorialPage4(page4);
  }

  @Override
  public void inject(TutorialPage6 page6) {
    injectTutorialPage6(page6);
  }

  @Override
  public void inject(TutorialPage9 page9) {
    injectTutorialPage9(page9);
  }

  @Override
  public void inject(TutorialRegistrationFragment fragment) {
    injectTutorialRegistrationFragment(fragment);
  }

  @Override
  public GalleryComponent plus(GalleryModule module) {
    return new GalleryComponentImpl(module);
  }

  @Override
  public InfoComponent plus(InfoModule module) {
    return new InfoComponentImpl(module);
  }

  /**
   * Pickers from here on each receive only LocalData, except where noted.
   */
  @Override
  public void inject(FlashModePicker fragment) {
    injectFlashModePicker(fragment);
  }

  @Override
  public void inject(VideoFlashModePicker picker) {
    injectVideoFlashModePicker(picker);
  }

  @Override
  public void inject(SettingsFlashPicker picker) {
    injectSettingsFlashPicker(picker);
  }

  @Override
  public void inject(SettingsWhiteBalancePicker picker) {
    injectSettingsWhiteBalancePicker(picker);
  }

  @Override
  public void inject(SettingsAspectRatioPicker picker) {
    injectSettingsAspectRatioPicker(picker);
  }

  @Override
  public void inject(SettingsTimerOptionsPicker picker) {
    injectSettingsTimerOptionsPicker(picker);
  }

  @Override
  public void inject(SettingsGridPicker picker) {
    injectSettingsGridPicker(picker);
  }

  @Override
  public void inject(SettingsHistogramPicker picker) {
    injectSettingsHistogramPicker(picker);
  }

  @Override
  public void inject(SettingsHorizonPicker picker) {
    injectSettingsHorizonPicker(picker);
  }

  @Override
  public void inject(SettingsHdrPicker picker) {
    injectSettingsHdrPicker(picker);
  }

  @Override
  public void inject(SettingsImageFormatPicker picker) {
    injectSettingsImageFormatPicker(picker);
  }

  @Override
  public void inject(SettingsFocusPicker picker) {
    injectSettingsFocusPicker(picker);
  }

  @Override
  public void inject(SettingsZoomSpeedPicker picker) {
    injectSettingsZoomSpeedPicker(picker);
  }

  @Override
  public void inject(SettingsFilterPicker picker) {
    injectSettingsFilterPicker(picker);
  }

  @Override
  public void inject(SettingsFaceDetectionPicker picker) {
    injectSettingsFaceDetectionPicker(picker);
  }

  @Override
  public void inject(SettingsModePicker picker) {
    injectSettingsModePicker(picker);
  }

  @Override
  public void inject(SettingsLensPicker picker) {
    injectSettingsLensPicker(picker);
  }

  @Override
  public void inject(SettingsFpsPicker picker) {
    injectSettingsFpsPicker(picker);
  }

  @Override
  public void inject(SettingsVideoResolutionPicker picker) {
    injectSettingsVideoResolutionPicker(picker);
  }

  @Override
  public void inject(SettingsStabilizationPicker picker) {
    injectSettingsStabilizationPicker(picker);
  }

  @Override
  public void inject(SettingsGeoTaggingPicker picker) {
    injectSettingsGeoTaggingPicker(picker);
  }

  @Override
  public void inject(SplashScreenFragment fragment) {
    injectSplashScreenFragment(fragment);
  }

  @Override
  public ModesSliderComponent plus(ModesSliderModule module) {
    return new ModesSliderComponentImpl(module);
  }

  @Override
  public FlashSliderComponent plus(FlashSliderModule module) {
    return new FlashSliderComponentImpl(module);
  }

  @Override
  public void inject(ShutterPositionPicker picker) {
    injectShutterPositionPicker(picker);
  }

  @Override
  public void inject(IsoPositionPicker picker) {
    injectIsoPositionPicker(picker);
  }

  @Override
  public void inject(ChangeWhiteBalance action) {
    injectChangeWhiteBalance(action);
  }

  @Override
  public void inject(ChangeAspectRatioSettingAction action) {
    injectChangeAspectRatioSettingAction(action);
  }

  /**
   * Has an empty body. The given instance gets nothing from this component, and the shared
   * VideoModeEffects gets its context through its factory in initialize.
   */
  @Override
  public void inject(VideoModeEffects effects) {}

  @Override
  public void inject(AutoFitTextureView view) {
    injectAutoFitTextureView(view);
  }

  @Override
  public void inject(ResetSettingsDialog dialog) {
    injectResetSettingsDialog(dialog);
  }

  @Override
  public void inject(ResetPictarCaseDialog dialog) {
    injectResetPictarCaseDialog(dialog);
  }

  /**
   * This is the TutorialPage2 imported from the intro pictar package. The class of the same simple
   * name in the page2 package is injected through Page2ComponentImpl instead.
   */
  @Override
  public void inject(TutorialPage2 fragment) {
    injectTutorialPage2(fragment);
  }

  @Override
  public void inject(TutorialPage5 fragment) {
    injectTutorialPage5(fragment);
  }

  @Override
  public void inject(TutorialPage7 fragment) {
    injectTutorialPage7(fragment);
  }

  @Override
  public void inject(CustomFocusBar bar) {
    injectCustomFocusBar(bar);
  }

  @Override
  public void inject(CustomZoomSpeedBar bar) {
    injectCustomZoomSpeedBar(bar);
  }

  @Override
  public void inject(SaveVideoImageService service) {
    injectSaveVideoImageService(service);
  }

  /**
   * Page2Component builds a presenter for the page2 package's TutorialPage2, not for the class
   * handled by inject(TutorialPage2) above.
   */
  @Override
  public Page2Component plus(Page2Module module) {
    return new Page2ComponentImpl(module);
  }

  @Override
  public CameraPreviewComponent plus(CameraPreviewModule module) {
    return new CameraPreviewComponentImpl(module);
  }

  @Override
  public ButtonAllocationComponent plus(ButtonAllocationModule module) {
    return new ButtonAllocationComponentImpl(module);
  }

  @Override
  public BarcodeComponent plus(BarcodeModule module) {
    return new BarcodeComponentImpl(module);
  }

  @Override
  public SelfieTutorialComponent plus(SelfieTutorialModule module) {
    return new SelfieTutorialComponentImpl(module);
  }

  @Override
  public ExternalLightComponent plus(ExternalLightModule module) {
    return new ExternalLightComponentImpl(module);
  }

  @Override
  public LensComponent plus(LensModule module) {
    return new LensComponentImpl(module);
  }

  @Override
  public MainScreenTutorialComponent plus(MainScreenTutorialModule module) {
    return new MainScreenTutorialComponentImpl(module);
  }

  @Override
  public void inject(ModePicker picker) {
    injectModePicker(picker);
  }

  @Override
  public void inject(ExposurePositionPicker picker) {
    injectExposurePositionPicker(picker);
  }

  @Override
  public void inject(TouchViewOverlayCustomView view) {
    injectTouchViewOverlayCustomView(view);
  }

  @Override
  public void inject(CustomFaceIndicatorView view) {
    injectCustomFaceIndicatorView(view);
  }

  @Override
  public void inject(BaseCustomImageView view) {
    injectBaseCustomImageView(view);
  }

  /**
   * Has an empty body, like inject(VideoModeEffects). The state machine's LocalData and context
   * reach the cached instance only through ModeStateMachine_Factory.
   */
  @Override
  public void inject(ModeStateMachine modeStateMachine) {}

  @Override
  public void inject(BarcodeActivity activity) {
    injectBarcodeActivity(activity);
  }

  @Override
  public void inject(SelfieTutorialActivity activity) {
    injectSelfieTutorialActivity(activity);
  }

  @Override
  public void inject(SelfieTutorialPage4 fragment) {
    injectSelfieTutorialPage4(fragment);
  }

  @Override
  public void inject(SelfieTutorialPage5 fragment) {
    injectSelfieTutorialPage5(fragment);
  }

  @Override
  public void inject(SelfieTutorialPage8 fragment) {
    injectSelfieTutorialPage8(fragment);
  }

  @Override
  public void inject(SelfieTutorialPage6 fragment) {
    injectSelfieTutorialPage6(fragment);
  }

  @Override
  public void inject(MainScreenTutorialPage2 fragment) {
    injectMainScreenTutorialPage2(fragment);
  }

  @Override
  public void inject(MainScreenTutorialPage3 fragment) {
    injectMainScreenTutorialPage3(fragment);
  }

  @Override
  public void inject(BarcodePage2 fragment) {
    injectBarcodePage2(fragment);
  }

  @Override
  public void inject(BarcodePage3 fragment) {
    injectBarcodePage3(fragment);
  }

  @Override
  public void inject(LensPage2 page) {
    injectLensPage2(page);
  }

  @Override
  public void inject(ExternalLightTutorialActivity activity) {
    injectExternalLightTutorialActivity(activity);
  }

  @Override
  public void inject(LensTutorialActivity activity) {
    injectLensTutorialActivity(activity);
  }

  @Override
  public void inject(MainScreenTutorialActivity activity) {
    injectMainScreenTutorialActivity(activity);
  }

  @Override
  public void inject(VideoTimerCustomView view) {
    injectVideoTimerCustomView(view);
  }

  @Override
  public void inject(SaturationBarCustomLayout layout) {
    injectSaturationBarCustomLayout(layout);
  }

  @Override
  public void inject(ColorCorrectionBarCustomLayout layout) {
    injectColorCorrectionBarCustomLayout(layout);
  }

  @Override
  public void inject(WhiteBalanceBarCustomLayout layout) {
    injectWhiteBalanceBarCustomLayout(layout);
  }

  @Override
  public void inject(SoftenBarCustomLayout layout) {
    injectSoftenBarCustomLayout(layout);
  }

  @Override
  public void inject(SepiaBarCustomLayout layout) {
    injectSepiaBarCustomLayout(layout);
  }

  @Override
  public void inject(BaseCustomTextView view) {
    injectBaseCustomTextView(view);
  }

  @Override
  public void inject(BaseVerticalCustomTextView view) {
    injectBaseVerticalCustomTextView(view);
  }

  @Override
  public void inject(CustomHorizonLineView view) {
    injectCustomHorizonLineView(view);
  }

  @Override
  public void inject(CustomTouchViewOverlay view) {
    injectCustomTouchViewOverlay(view);
  }

  @Override
  public void inject(FiltersLayoutCustomView view) {
    injectFiltersLayoutCustomView(view);
  }

  @Override
  public void inject(ReactiveCustomHistogram view) {
    injectReactiveCustomHistogram(view);
  }

  @Override
  public void inject(ScrollerHolderLayoutCustomView view) {
    injectScrollerHolderLayoutCustomView(view);
  }

  @Override
  public void inject(SideScrollDescriptionCustomView view) {
    injectSideScrollDescriptionCustomView(view);
  }

  @Override
  public void inject(SideScrollImageCustomView view) {
    injectSideScrollImageCustomView(view);
  }

  @Override
  public void inject(SideScrollLineCustomView view) {
    injectSideScrollLineCustomView(view);
  }

  @Override
  public void inject(SideScrollMenuCustomRecyclerView view) {
    injectSideScrollMenuCustomRecyclerView(view);
  }

  @Override
  public void inject(UnavailableView view) {
    injectUnavailableView(view);
  }

  @Override
  public void inject(ExtendedCustomFocusBar bar) {
    injectExtendedCustomFocusBar(bar);
  }

  @Override
  public void inject(VideoProgressBarCustomView view) {
    injectVideoProgressBarCustomView(view);
  }

  @Override
  public void inject(CustomGridView view) {
    injectCustomGridView(view);
  }

  @Override
  public void inject(ViewFinderlItemTextView view) {
    injectViewFinderlItemTextView(view);
  }

  /**
   * The six chooser components below share one shape: they keep the module, build a presenter from
   * its view and LocalData, and set the presenter and event bus on the fragment.
   */
  @Override
  public DeviceChooserComponent plus(DeviceChooserModule module) {
    return new DeviceChooserComponentImpl(module);
  }

  @Override
  public ActivationScreenComponent plus(ActivationScreenModule module) {
    return new ActivationScreenComponentImpl(module);
  }

  @Override
  public LensChooserComponent plus(LensChooserModule module) {
    return new LensChooserComponentImpl(module);
  }

  @Override
  public ExternalLightChooserComponent plus(ExternalLightChooserModule module) {
    return new ExternalLightChooserComponentImpl(module);
  }

  @Override
  public TimerChooserComponent plus(TimerChooserModule module) {
    return new TimerChooserComponentImpl(module);
  }

  @Override
  public ProfileChooserComponent plus(ProfileChooserModule module) {
    return new ProfileChooserComponentImpl(module);
  }

  /**
   * CurrentCaptureSettings receives only LocalData.
   */
  @Override
  public void inject(CurrentCaptureSettings currentCaptureSettings) {
    injectCurrentCaptureSettings(currentCaptureSettings);
  }

  /**
   * Writes five fields, each from a cached provider, so the activity gets the same objects every
   * other target gets. TutorialActivity additionally receives the camera actions manager, which
   * MainActivity and TutorialRegistrationActivity do not.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    TutorialActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    TutorialActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    TutorialActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    TutorialActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    TutorialActivity_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * Writes four fields: event bus, prefs, buttons manager and MixPanel. There is no camera actions
   * manager here.
   */
  private TutorialRegistrationActivity injectTutorialRegistrationActivity(
      TutorialRegistrationActivity instance) {
    TutorialRegistrationActivity_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    TutorialRegistrationActivity_MembersInjector.injectPrefs(
        instance, provideLocalDataProvider.get());
    TutorialRegistrationActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    TutorialRegistrationActivity_MembersInjector.injectMixpanelAPI(
        instance, mixPanelProvider.get());
    return instance;
  }

  /**
   * Same four fields as the registration activity. The order of the calls only decides which
   * provider is asked first, not which objects end up in the fields.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    MainActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    MainActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    MainActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    return instance;
  }

  /**
   * Sets only the event bus. Every other fragment helper that starts with this same call gets its
   * inherited field set before its own fields.
   */
  private BasicFragment injectBasicFragment(BasicFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * The inherited event bus goes first through the BasicFragment injector, then TestFragment's own
   * actions manager field.
   */
  private TestFragment injectTestFragment(TestFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    TestFragment_MembersInjector.injectActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * The only helper that reads providesModesManagerProvider, so the modes manager is created the
   * first time a ChangeModeAction is injected.
   */
  private ChangeModeAction injectChangeModeAction(ChangeModeAction instance) {
    ChangeModeAction_MembersInjector.injectModesManager(instance, providesModesManagerProvider.get());
    ChangeModeAction_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The button action gets the interface-typed camera actions manager and LocalData.
   */
  private CameraButtonAction injectCameraButtonAction(CameraButtonAction instance) {
    CameraButtonAction_MembersInjector.injectManager(
        instance, providesCameraActionsManagerProvider.get());
    CameraButtonAction_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Writes LocalData, the camera controller and MixPanel, the same three cached objects passed to
   * CameraActionsManagerImpl_Factory in initialize. A caller-supplied instance therefore ends up
   * with the same collaborators as the cached one.
   */
  private CameraActionsManagerImpl injectCameraActionsManagerImpl(
      CameraActionsManagerImpl instance) {
    CameraActionsManagerImpl_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    CameraActionsManagerImpl_MembersInjector.injectCameraControllerAPI(
        instance, providesCameraControllerApiProvider.get());
    CameraActionsManagerImpl_MembersInjector.injectMixPanel(instance, mixPanelProvider.get());
    return instance;
  }

  /**
   * Writes six fields: context, LocalData, orientation manager, sound recorder, MixPanel and video
   * effects. The first call here forces creation of any of these that were not yet built,
   * including the signal command manager behind the recorder.
   */
  private Camera2Controller injectCamera2Controller(Camera2Controller instance) {
    Camera2Controller_MembersInjector.injectContext(instance, provideContextProvider.get());
    Camera2Controller_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    Camera2Controller_MembersInjector.injectPhoneOrientationManager(
        instance, providesPhoneAngleUtilsProvider.get());
    Camera2Controller_MembersInjector.injectSoundRecorder(
        instance, providesSoundRecorderProvider.get());
    Camera2Controller_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    Camera2Controller_MembersInjector.injectVideoModeEffects(instance, videoModeEffectsProvider.get());
    return instance;
  }

  /**
   * Receives the same six collaborators as Camera2Controller in a different call order. That can
   * change which cached object is built first, but not which objects end up set.
   */
  private SamsungCameraController injectSamsungCameraController(
      SamsungCameraController instance) {
    SamsungCameraController_MembersInjector.injectContext(instance, provideContextProvider.get());
    SamsungCameraController_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SamsungCameraController_MembersInjector.injectSoundRecorder(
        instance, providesSoundRecorderProvider.get());
    SamsungCameraController_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    SamsungCameraController_MembersInjector.injectPhoneOrientationManager(
        instance, providesPhoneAngleUtilsProvider.get());
    SamsungCameraController_MembersInjector.injectVideoModeEffects(instance, videoModeEffectsProvider.get());
    return instance;
  }

  /**
   * Writes the camera controller and context, the two providers that Preferences_Factory also
   * receives in initialize.
   */
  private Preferences injectPreferences(Preferences instance) {
    Preferences_MembersInjector.injectCameraControllerAPI(
        instance, providesCameraControllerApiProvider.get());
    Preferences_MembersInjector.injectAppContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * The first tutorial page gets the buttons manager and LocalData but no camera actions manager.
   */
  private TutorialPage1 injectTutorialPage1(TutorialPage1 instance) {
    TutorialPage1_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    TutorialPage1_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Page three receives camera actions manager, LocalData and buttons manager, three fields in
   * all.
   */
  private TutorialPage3 injectTutorialPage3(TutorialPage3 instance) {
    TutorialPage3_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    TutorialPage3_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    TutorialPage3_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  /**
   * Pages four and six get the camera actions manager and buttons manager but no LocalData.
   */
  private TutorialPage4 injectTutorialPage4(TutorialPage4 instance) {
    TutorialPage4_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    TutorialPage4_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  private TutorialPage6 injectTutorialPage6(TutorialPage6 instance) {
    TutorialPage6_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    TutorialPage6_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  /**
   * TutorialPage9 is filled only through the BasicFragment injector; it has no injector of its own
   * here.
   */
  private TutorialPage9 injectTutorialPage9(TutorialPage9 instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * The base event bus goes first, then the registration fragment's own prefs field.
   */
  private TutorialRegistrationFragment injectTutorialRegistrationFragment(
      TutorialRegistrationFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    TutorialRegistrationFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * From here through the geo-tagging picker, each picker helper sets only prefs from the cached
   * LocalData, so all pickers share one LocalData object.
   */
  private FlashModePicker injectFlashModePicker(FlashModePicker instance) {
    FlashModePicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The video flash picker uses the same LocalData as the photo flash picker above.
   */
  private VideoFlashModePicker injectVideoFlashModePicker(VideoFlashModePicker instance) {
    VideoFlashModePicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsFlashPicker injectSettingsFlashPicker(SettingsFlashPicker instance) {
    SettingsFlashPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsWhiteBalancePicker injectSettingsWhiteBalancePicker(
      SettingsWhiteBalancePicker instance) {
    SettingsWhiteBalancePicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsAspectRatioPicker injectSettingsAspectRatioPicker(
      SettingsAspectRatioPicker instance) {
    SettingsAspectRatioPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsTimerOptionsPicker injectSettingsTimerOptionsPicker(
      SettingsTimerOptionsPicker instance) {
    SettingsTimerOptionsPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsGridPicker injectSettingsGridPicker(SettingsGridPicker instance) {
    SettingsGridPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsHistogramPicker injectSettingsHistogramPicker(SettingsHistogramPicker instance) {
    SettingsHistogramPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsHorizonPicker injectSettingsHorizonPicker(SettingsHorizonPicker instance) {
    SettingsHorizonPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsHdrPicker injectSettingsHdrPicker(SettingsHdrPicker instance) {
    SettingsHdrPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsImageFormatPicker injectSettingsImageFormatPicker(
      SettingsImageFormatPicker instance) {
    SettingsImageFormatPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsFocusPicker injectSettingsFocusPicker(SettingsFocusPicker instance) {
    SettingsFocusPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsZoomSpeedPicker injectSettingsZoomSpeedPicker(SettingsZoomSpeedPicker instance) {
    SettingsZoomSpeedPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsFilterPicker injectSettingsFilterPicker(SettingsFilterPicker instance) {
    SettingsFilterPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsFaceDetectionPicker injectSettingsFaceDetectionPicker(
      SettingsFaceDetectionPicker instance) {
    SettingsFaceDetectionPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The settings mode picker gets only LocalData; unlike ChangeModeAction, it does not receive the
   * modes manager.
   */
  private SettingsModePicker injectSettingsModePicker(SettingsModePicker instance) {
    SettingsModePicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsLensPicker injectSettingsLensPicker(SettingsLensPicker instance) {
    SettingsLensPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsFpsPicker injectSettingsFpsPicker(SettingsFpsPicker instance) {
    SettingsFpsPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsVideoResolutionPicker injectSettingsVideoResolutionPicker(
      SettingsVideoResolutionPicker instance) {
    SettingsVideoResolutionPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsStabilizationPicker injectSettingsStabilizationPicker(
      SettingsStabilizationPicker instance) {
    SettingsStabilizationPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private SettingsGeoTaggingPicker injectSettingsGeoTaggingPicker(SettingsGeoTaggingPicker instance) {
    SettingsGeoTaggingPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The event bus is set twice, once through the BasicFragment injector and once through the
   * splash fragment's own injector. Both get() calls return the same cached bus, so the second
   * costs only a cache read.
   */
  private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment instance) {
    BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SplashScreenFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * The shutter, ISO and exposure position pickers also receive only LocalData.
   */
  private ShutterPositionPicker injectShutterPositionPicker(ShutterPositionPicker instance) {
    ShutterPositionPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private IsoPositionPicker injectIsoPositionPicker(IsoPositionPicker instance) {
    IsoPositionPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The white balance and aspect ratio actions receive only LocalData, unlike ChangeModeAction,
   * which also gets the modes manager.
   */
  private ChangeWhiteBalance injectChangeWhiteBalance(ChangeWhiteBalance instance) {
    ChangeWhiteBalance_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ChangeAspectRatioSettingAction injectChangeAspectRatioSettingAction(
      ChangeAspectRatioSettingAction instance) {
    ChangeAspectRatioSettingAction_MembersInjector.injectPrefs(
        instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Takes prefs from preferencesProvider, the concrete Preferences object, not from LocalData as
   * most targets do. LensPage2 is the only other helper that does the same.
   */
  private AutoFitTextureView injectAutoFitTextureView(AutoFitTextureView instance) {
    AutoFitTextureView_MembersInjector.injectPrefs(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * The two reset dialogs each receive the event bus and LocalData; only the order of the two
   * calls differs between them.
   */
  private ResetSettingsDialog injectResetSettingsDialog(ResetSettingsDialog instance) {
    ResetSettingsDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ResetSettingsDialog_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ResetPictarCaseDialog injectResetPictarCaseDialog(ResetPictarCaseDialog instance) {
    ResetPictarCaseDialog_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    ResetPictarCaseDialog_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Fills the intro pictar TutorialPage2 with the buttons manager and LocalData. The page2 package
   * class of the same simple name gets a presenter instead.
   */
  private TutorialPage2 injectTutorialPage2(TutorialPage2 instance) {
    TutorialPage2_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    TutorialPage2_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Pages five and seven get only the buttons manager.
   */
  private TutorialPage5 injectTutorialPage5(TutorialPage5 instance) {
    TutorialPage5_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  private TutorialPage7 injectTutorialPage7(TutorialPage7 instance) {
    TutorialPage7_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  /**
   * ExtendedCustomFocusBar reuses this same CustomFocusBar injector for its inherited prefs field.
   */
  private CustomFocusBar injectCustomFocusBar(CustomFocusBar instance) {
    CustomFocusBar_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private CustomZoomSpeedBar injectCustomZoomSpeedBar(CustomZoomSpeedBar instance) {
    CustomZoomSpeedBar_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The save service receives only LocalData.
   */
  private SaveVideoImageService injectSaveVideoImageService(SaveVideoImageService instance) {
    SaveVideoImageService_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ModePicker injectModePicker(ModePicker instance) {
    ModePicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ExposurePositionPicker injectExposurePositionPicker(ExposurePositionPicker instance) {
    ExposurePositionPicker_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * The overlay gets the shared state machine and LocalData.
   */
  private TouchViewOverlayCustomView injectTouchViewOverlayCustomView(
      TouchViewOverlayCustomView instance) {
    TouchViewOverlayCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    TouchViewOverlayCustomView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private CustomFaceIndicatorView injectCustomFaceIndicatorView(CustomFaceIndicatorView instance) {
    CustomFaceIndicatorView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    CustomFaceIndicatorView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * Writes four collaborators: LocalData, the camera actions manager, the state machine and the
   * video effects. This is the only view helper here that receives VideoModeEffects.
   */
  private BaseCustomImageView injectBaseCustomImageView(BaseCustomImageView instance) {
    BaseCustomImageView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    BaseCustomImageView_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    BaseCustomImageView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    BaseCustomImageView_MembersInjector.injectVideoModeEffects(instance, videoModeEffectsProvider.get());
    return instance;
  }

  /**
   * The barcode activity gets the same four fields as MainActivity, with no camera actions
   * manager.
   */
  private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
    BarcodeActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BarcodeActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    BarcodeActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    BarcodeActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    return instance;
  }

  /**
   * The selfie activity gets five fields, including the camera actions manager, like
   * TutorialActivity.
   */
  private SelfieTutorialActivity injectSelfieTutorialActivity(SelfieTutorialActivity instance) {
    SelfieTutorialActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SelfieTutorialActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SelfieTutorialActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    SelfieTutorialActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    SelfieTutorialActivity_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * The selfie pages differ only in which of LocalData, the buttons manager and the camera actions
   * manager each one receives.
   */
  private SelfieTutorialPage4 injectSelfieTutorialPage4(SelfieTutorialPage4 instance) {
    SelfieTutorialPage4_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SelfieTutorialPage4_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  private SelfieTutorialPage5 injectSelfieTutorialPage5(SelfieTutorialPage5 instance) {
    SelfieTutorialPage5_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    SelfieTutorialPage5_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SelfieTutorialPage5_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  private SelfieTutorialPage8 injectSelfieTutorialPage8(SelfieTutorialPage8 instance) {
    SelfieTutorialPage8_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    return instance;
  }

  private SelfieTutorialPage6 injectSelfieTutorialPage6(SelfieTutorialPage6 instance) {
    SelfieTutorialPage6_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    SelfieTutorialPage6_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * Main screen tutorial pages two and three receive the camera controller directly, not only the
   * actions manager built on top of it.
   */
  private MainScreenTutorialPage2 injectMainScreenTutorialPage2(MainScreenTutorialPage2 instance) {
    MainScreenTutorialPage2_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    MainScreenTutorialPage2_MembersInjector.injectCameraControllerAPI(
        instance, providesCameraControllerApiProvider.get());
    return instance;
  }

  /**
   * Page three also receives the shared state machine, so it sees the same mode state as the main
   * screen views.
   */
  private MainScreenTutorialPage3 injectMainScreenTutorialPage3(MainScreenTutorialPage3 instance) {
    MainScreenTutorialPage3_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    MainScreenTutorialPage3_MembersInjector.injectCameraControllerAPI(
        instance, providesCameraControllerApiProvider.get());
    MainScreenTutorialPage3_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * Barcode pages two and three receive only LocalData.
   */
  private BarcodePage2 injectBarcodePage2(BarcodePage2 instance) {
    BarcodePage2_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private BarcodePage3 injectBarcodePage3(BarcodePage3 instance) {
    BarcodePage3_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Like AutoFitTextureView, this takes prefs from the concrete Preferences provider rather than
   * from LocalData.
   */
  private LensPage2 injectLensPage2(LensPage2 instance) {
    LensPage2_MembersInjector.injectPrefs(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * The external light and lens tutorial activities each receive five fields, including the camera
   * actions manager.
   */
  private ExternalLightTutorialActivity injectExternalLightTutorialActivity(
      ExternalLightTutorialActivity instance) {
    ExternalLightTutorialActivity_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    ExternalLightTutorialActivity_MembersInjector.injectPrefs(
        instance, provideLocalDataProvider.get());
    ExternalLightTutorialActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    ExternalLightTutorialActivity_MembersInjector.injectMixpanelAPI(
        instance, mixPanelProvider.get());
    ExternalLightTutorialActivity_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  private LensTutorialActivity injectLensTutorialActivity(LensTutorialActivity instance) {
    LensTutorialActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    LensTutorialActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    LensTutorialActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    LensTutorialActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    LensTutorialActivity_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * The main screen tutorial activity gets four fields, with no camera actions manager.
   */
  private MainScreenTutorialActivity injectMainScreenTutorialActivity(
      MainScreenTutorialActivity instance) {
    MainScreenTutorialActivity_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    MainScreenTutorialActivity_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    MainScreenTutorialActivity_MembersInjector.injectPhysicalButtonsManager(
        instance, providesPhysicalButtonsManagerProvider.get());
    MainScreenTutorialActivity_MembersInjector.injectMixpanelAPI(instance, mixPanelProvider.get());
    return instance;
  }

  /**
   * The inherited state machine field is set first through the BaseVerticalCustomTextView
   * injector, then the timer's own camera actions manager and LocalData.
   */
  private VideoTimerCustomView injectVideoTimerCustomView(VideoTimerCustomView instance) {
    BaseVerticalCustomTextView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    VideoTimerCustomView_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    VideoTimerCustomView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Each colour bar layout from here through the sepia bar receives the same three collaborators:
   * LocalData, the camera actions manager and the state machine.
   */
  private SaturationBarCustomLayout injectSaturationBarCustomLayout(
      SaturationBarCustomLayout instance) {
    SaturationBarCustomLayout_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SaturationBarCustomLayout_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    SaturationBarCustomLayout_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private ColorCorrectionBarCustomLayout injectColorCorrectionBarCustomLayout(
      ColorCorrectionBarCustomLayout instance) {
    ColorCorrectionBarCustomLayout_MembersInjector.injectPrefs(
        instance, provideLocalDataProvider.get());
    ColorCorrectionBarCustomLayout_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    ColorCorrectionBarCustomLayout_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private WhiteBalanceBarCustomLayout injectWhiteBalanceBarCustomLayout(
      WhiteBalanceBarCustomLayout instance) {
    WhiteBalanceBarCustomLayout_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    WhiteBalanceBarCustomLayout_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    WhiteBalanceBarCustomLayout_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SoftenBarCustomLayout injectSoftenBarCustomLayout(SoftenBarCustomLayout instance) {
    SoftenBarCustomLayout_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SoftenBarCustomLayout_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    SoftenBarCustomLayout_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SepiaBarCustomLayout injectSepiaBarCustomLayout(SepiaBarCustomLayout instance) {
    SepiaBarCustomLayout_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    SepiaBarCustomLayout_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    SepiaBarCustomLayout_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * The base text view gets only the state machine. The vertical variant below has its own
   * injector, which its subclasses call for the inherited field.
   */
  private BaseCustomTextView injectBaseCustomTextView(BaseCustomTextView instance) {
    BaseCustomTextView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private BaseVerticalCustomTextView injectBaseVerticalCustomTextView(
      BaseVerticalCustomTextView instance) {
    BaseVerticalCustomTextView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * The horizon line, touch overlay, scroller, side scroll views and unavailable view each receive
   * only the shared state machine.
   */
  private CustomHorizonLineView injectCustomHorizonLineView(CustomHorizonLineView instance) {
    CustomHorizonLineView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private CustomTouchViewOverlay injectCustomTouchViewOverlay(CustomTouchViewOverlay instance) {
    CustomTouchViewOverlay_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * The filters layout and histogram get the state machine and LocalData.
   */
  private FiltersLayoutCustomView injectFiltersLayoutCustomView(FiltersLayoutCustomView instance) {
    FiltersLayoutCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    FiltersLayoutCustomView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ReactiveCustomHistogram injectReactiveCustomHistogram(ReactiveCustomHistogram instance) {
    ReactiveCustomHistogram_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    ReactiveCustomHistogram_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  private ScrollerHolderLayoutCustomView injectScrollerHolderLayoutCustomView(
      ScrollerHolderLayoutCustomView instance) {
    ScrollerHolderLayoutCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SideScrollDescriptionCustomView injectSideScrollDescriptionCustomView(
      SideScrollDescriptionCustomView instance) {
    SideScrollDescriptionCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SideScrollImageCustomView injectSideScrollImageCustomView(
      SideScrollImageCustomView instance) {
    SideScrollImageCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SideScrollLineCustomView injectSideScrollLineCustomView(SideScrollLineCustomView instance) {
    SideScrollLineCustomView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private SideScrollMenuCustomRecyclerView injectSideScrollMenuCustomRecyclerView(
      SideScrollMenuCustomRecyclerView instance) {
    SideScrollMenuCustomRecyclerView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  private UnavailableView injectUnavailableView(UnavailableView instance) {
    UnavailableView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * Prefs is an inherited field, so it is set through the CustomFocusBar injector before the
   * extended bar's own state machine field.
   */
  private ExtendedCustomFocusBar injectExtendedCustomFocusBar(ExtendedCustomFocusBar instance) {
    CustomFocusBar_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    ExtendedCustomFocusBar_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    return instance;
  }

  /**
   * The progress bar gets LocalData and the camera actions manager but no state machine.
   */
  private VideoProgressBarCustomView injectVideoProgressBarCustomView(
      VideoProgressBarCustomView instance) {
    VideoProgressBarCustomView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    VideoProgressBarCustomView_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * The grid view gets the state machine and LocalData.
   */
  private CustomGridView injectCustomGridView(CustomGridView instance) {
    CustomGridView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    CustomGridView_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * As with VideoTimerCustomView, the inherited state machine is set through the
   * BaseVerticalCustomTextView injector before the view's own camera actions manager.
   */
  private ViewFinderlItemTextView injectViewFinderlItemTextView(ViewFinderlItemTextView instance) {
    BaseVerticalCustomTextView_MembersInjector.injectModeStateMachine(
        instance, providesModeStateMachineManagerProvider.get());
    ViewFinderlItemTextView_MembersInjector.injectCameraActionsManager(
        instance, providesCameraActionsManagerProvider.get());
    return instance;
  }

  /**
   * Capture settings receive only LocalData.
   */
  private CurrentCaptureSettings injectCurrentCaptureSettings(CurrentCaptureSettings instance) {
    CurrentCaptureSettings_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
    return instance;
  }

  /**
   * Inner component for the main screen. It keeps only the module; every other collaborator comes
   * from the enclosing component's cached providers.
   */
  private final class MainScreenComponentImpl implements MainScreenComponent {
    /**
     * Set once in initialize and never null afterwards; it supplies the view and the handler.
     */
    private MainScreenModule mainScreenModule;

    private MainScreenComponentImpl(MainScreenModule module) {
      initialize(module);
    }

    /**
     * Builds a new presenter on every call from eleven arguments. Two come from the module (the
     * view and a handler), eight are cached singletons, and one is a FilterListAdapter created
     * here, so every presenter gets its own adapter. The arguments are positional, so their order
     * must match what the factory passes on.
     */
    private MainScreenPresenter getMainScreenPresenter() {
      return MainScreenPresenter_Factory.newMainScreenPresenter(
          MainScreenModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(mainScreenModule),
          providesPhoneAngleUtilsProvider.get(),
          providesCameraActionsManagerProvider.get(),
          provideLocalDataProvider.get(),
          provideEventBusProvider.get(),
          MainScreenModule_ProvidesHandlerFactory.proxyProvidesHandler(mainScreenModule),
          providesPhysicalButtonsManagerProvider.get(),
          provideLoggerProvider.get(),
          new FilterListAdapter(),
          providesModeStateMachineManagerProvider.get(),
          videoModeEffectsProvider.get());
    }

    /**
     * Passes the concrete presenter through the module's provide method to obtain the contract
     * type the fragment expects. Each call creates a fresh presenter.
     */
    private MainScreenContract.UserActionsListener getUserActionsListener() {
      return MainScreenModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          mainScreenModule, getMainScreenPresenter());
    }

    /**
     * checkNotNull throws at construction, so plus(null) fails immediately rather than when a
     * fragment is later injected.
     */
    private void initialize(final MainScreenModule module) {
      this.mainScreenModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(MainScreenFragment fragment) {
      injectMainScreenFragment(fragment);
    }

    /**
     * Sets the base event bus, then the presenter, then the fragment's own event bus field.
     * Injecting the same fragment twice replaces its presenter and adapter with new ones while the
     * bus stays the same object.
     */
    private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      MainScreenFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      MainScreenFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Inner component for the settings screen. Its presenter and both mappers are created fresh on
   * each injection.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private SettingsModule settingsModule;

    private SettingsComponentImpl(SettingsModule module) {
      initialize(module);
    }

    /**
     * The mapper receives LocalData, the context and the settings view from the module, and a new
     * one is created on every call.
     */
    private ClickablePropertyMapper getClickablePropertyMapper() {
      return new ClickablePropertyMapper(
          provideLocalDataProvider.get(),
          provideContextProvider.get(),
          SettingsModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(settingsModule));
    }

    /**
     * The modes mapper needs only LocalData and the context, not the view.
     */
    private ModesPropertiesMapper getModesPropertiesMapper() {
      return new ModesPropertiesMapper(provideLocalDataProvider.get(), provideContextProvider.get());
    }

    /**
     * Asks the module for the view twice per presenter, once here and once inside
     * getClickablePropertyMapper. The presenter and the mapper hold the same view only if the
     * module returns the same object each time.
     */
    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(
          SettingsModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(settingsModule),
          provideLocalDataProvider.get(),
          getClickablePropertyMapper(),
          getModesPropertiesMapper());
    }

    /**
     * Wraps the new SettingsPresenter through the module to produce the contract type the fragment
     * stores.
     */
    private SettingsContract.Presenter getPresenter() {
      return SettingsModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          settingsModule, getSettingsPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final SettingsModule module) {
      this.settingsModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Base event bus, presenter, then the fragment's own event bus field; every injection builds a
     * new presenter with new mappers.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      SettingsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      SettingsFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Stateless: the module argument is not stored, because the fragment needs only the parent's
   * event bus and LocalData.
   */
  private final class TutorialComponentImpl implements TutorialComponent {
    private TutorialComponentImpl(TutorialModule module) {}

    @Override
    public void inject(TutorialFragment fragment) {
      injectTutorialFragment(fragment);
    }

    /**
     * Base event bus first, then the tutorial fragment's prefs.
     */
    private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      TutorialFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  /**
   * Inner component for the gallery; it keeps the module as the source of the view.
   */
  private final class GalleryComponentImpl implements GalleryComponent {
    private GalleryModule galleryModule;

    private GalleryComponentImpl(GalleryModule module) {
      initialize(module);
    }

    /**
     * The new presenter gets the module's view plus the cached orientation manager, context and
     * buttons manager.
     */
    private GalleryPresenter getGalleryPresenter() {
      return new GalleryPresenter(
          GalleryModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(galleryModule),
          providesPhoneAngleUtilsProvider.get(),
          provideContextProvider.get(),
          providesPhysicalButtonsManagerProvider.get());
    }

    /**
     * Each call builds a new presenter and passes it through the module.
     */
    private GalleryContract.UserActionsListener getUserActionsListener() {
      return GalleryModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          galleryModule, getGalleryPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final GalleryModule module) {
      this.galleryModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(GalleryFragment fragment) {
      injectGalleryFragment(fragment);
    }

    /**
     * Same three-step pattern as the main screen: base event bus, presenter, then the fragment's
     * own event bus field.
     */
    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      GalleryFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      GalleryFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Inner component for the gallery info screen; its module methods are named provideView and
   * providePresenter rather than the names the other modules use.
   */
  private final class InfoComponentImpl implements InfoComponent {
    private InfoModule infoModule;

    private InfoComponentImpl(InfoModule module) {
      initialize(module);
    }

    /**
     * The info presenter takes the view, the orientation manager and the context.
     */
    private InfoPresenter getInfoPresenter() {
      return new InfoPresenter(
          InfoModule_ProvideViewFactory.proxyProvideView(infoModule),
          providesPhoneAngleUtilsProvider.get(),
          provideContextProvider.get());
    }

    /**
     * Each call produces a new presenter wrapped by the module.
     */
    private InfoContract.UserActionsListener getUserActionsListener() {
      return InfoModule_ProvidePresenterFactory.proxyProvidePresenter(infoModule, getInfoPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final InfoModule module) {
      this.infoModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    /**
     * Sets only the base event bus and the presenter; unlike the gallery fragment, there is no
     * second event bus field.
     */
    private InfoFragment injectInfoFragment(InfoFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      InfoFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      return instance;
    }
  }

  /**
   * Inner component for the modes slider.
   */
  private final class ModesSliderComponentImpl implements ModesSliderComponent {
    private ModesSliderModule modesSliderModule;

    private ModesSliderComponentImpl(ModesSliderModule module) {
      initialize(module);
    }

    /**
     * Built through the presenter's factory method with the view, the camera actions manager and
     * LocalData. No members are injected afterwards.
     */
    private ModesSliderPresenter getModesSliderPresenter() {
      return ModesSliderPresenter_Factory.newModesSliderPresenter(
          ModesSliderModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(modesSliderModule),
          providesCameraActionsManagerProvider.get(),
          provideLocalDataProvider.get());
    }

    /**
     * Each call produces a new presenter passed through the module.
     */
    private ModesSliderContract.UserActionsListener getUserActionsListener() {
      return ModesSliderModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          modesSliderModule, getModesSliderPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final ModesSliderModule module) {
      this.modesSliderModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ModesSliderFragment fragment) {
      injectModesSliderFragment(fragment);
    }

    /**
     * Base event bus, then the presenter; a re-injection replaces the presenter.
     */
    private ModesSliderFragment injectModesSliderFragment(ModesSliderFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ModesSliderFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      return instance;
    }
  }

  /**
   * Inner component for the flash slider.
   */
  private final class FlashSliderComponentImpl implements FlashSliderComponent {
    private FlashSliderModule flashSliderModule;

    private FlashSliderComponentImpl(FlashSliderModule module) {
      initialize(module);
    }

    /**
     * The flash presenter needs only the view and the camera actions manager.
     */
    private FlashSliderPresenter getFlashSliderPresenter() {
      return new FlashSliderPresenter(
          FlashSliderModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(flashSliderModule),
          providesCameraActionsManagerProvider.get());
    }

    /**
     * Each call produces a new presenter passed through the module.
     */
    private FlashSliderContract.UserActionsListener getUserActionsListener() {
      return FlashSliderModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          flashSliderModule, getFlashSliderPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final FlashSliderModule module) {
      this.flashSliderModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(FlashSliderFragment fragment) {
      injectFlashSliderFragment(fragment);
    }

    /**
     * Base event bus, then the presenter.
     */
    private FlashSliderFragment injectFlashSliderFragment(FlashSliderFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      FlashSliderFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      return instance;
    }
  }

  /**
   * Inner component for the page2 package's TutorialPage2.
   */
  private final class Page2ComponentImpl implements Page2Component {
    private Page2Module page2Module;

    private Page2ComponentImpl(Page2Module module) {
      initialize(module);
    }

    /**
     * The page presenter takes the module's view and the shared buttons manager.
     */
    private Page2Presenter getPage2Presenter() {
      return new Page2Presenter(
          Page2Module_ProvidesPage2ViewFactory.proxyProvidesPage2View(page2Module),
          providesPhysicalButtonsManagerProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private Page2Contract.Presenter getPresenter() {
      return Page2Module_ProvidesPage2PresenterFactory.proxyProvidesPage2Presenter(
          page2Module, getPage2Presenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final Page2Module module) {
      this.page2Module = Preconditions.checkNotNull(module);
    }

    /**
     * Written with its full package name because the simple name TutorialPage2 is already imported
     * from the intro pictar package. The full name keeps this overload bound to the page2 class.
     */
    @Override
    public void inject(com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2 fragment) {
      injectTutorialPage2(fragment);
    }

    /**
     * Sets only the presenter. Unlike most fragments here, it does not go through the
     * BasicFragment injector.
     */
    private com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2 injectTutorialPage2(
        com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2 instance) {
      com.miderex.pictar.screens.intro.pictar.page2.TutorialPage2_MembersInjector.injectPresenter(
          instance, getPresenter());
      return instance;
    }
  }

  /**
   * Inner component for the camera preview.
   */
  private final class CameraPreviewComponentImpl implements CameraPreviewComponent {
    private CameraPreviewModule cameraPreviewModule;

    private CameraPreviewComponentImpl(CameraPreviewModule module) {
      initialize(module);
    }

    /**
     * Two steps: the factory constructs the presenter with the view and the camera actions
     * manager, then injectCameraPreviewPresenter sets its LocalData field. The presenter therefore
     * has prefs before it reaches the module and the fragment.
     */
    private CameraPreviewPresenter getCameraPreviewPresenter() {
      return injectCameraPreviewPresenter(
          CameraPreviewPresenter_Factory.newCameraPreviewPresenter(
              CameraPreviewModule_ProvidesCameraPreviewViewFactory.proxyProvidesCameraPreviewView(
                  cameraPreviewModule),
              providesCameraActionsManagerProvider.get()));
    }

    /**
     * Each call creates and member-injects a new presenter, then passes it through the module.
     */
    private CameraPreviewContract.UserActionsListener getUserActionsListener() {
      return CameraPreviewModule_ProvidesCameraPreviewPresenterFactory
          .proxyProvidesCameraPreviewPresenter(cameraPreviewModule, getCameraPreviewPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final CameraPreviewModule module) {
      this.cameraPreviewModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(CameraPreviewFragment fragment) {
      injectCameraPreviewFragment(fragment);
    }

    /**
     * Field injection for the presenter after construction. Without it, the presenter's prefs
     * field would stay unset.
     */
    private CameraPreviewPresenter injectCameraPreviewPresenter(CameraPreviewPresenter instance) {
      CameraPreviewPresenter_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }

    /**
     * Base event bus, then the fully prepared presenter.
     */
    private CameraPreviewFragment injectCameraPreviewFragment(CameraPreviewFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      CameraPreviewFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      return instance;
    }
  }

  /**
   * Inner component for button allocation.
   */
  private final class ButtonAllocationComponentImpl implements ButtonAllocationComponent {
    private ButtonAllocationModule buttonAllocationModule;

    private ButtonAllocationComponentImpl(ButtonAllocationModule module) {
      initialize(module);
    }

    /**
     * The presenter receives the view, the shared event bus and LocalData, so it posts to and
     * reads from the same objects the rest of the app uses.
     */
    private ButtonAllocationPresenter getButtonAllocationPresenter() {
      return new ButtonAllocationPresenter(
          ButtonAllocationModule_ProvidesViewFactory.proxyProvidesView(buttonAllocationModule),
          provideEventBusProvider.get(),
          provideLocalDataProvider.get());
    }

    /**
     * Each call produces a new presenter passed through the module.
     */
    private ButtonAllocationContract.UserActionsListener getUserActionsListener() {
      return ButtonAllocationModule_ProvidesButtonAllocationPresenterFactory
          .proxyProvidesButtonAllocationPresenter(
              buttonAllocationModule, getButtonAllocationPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final ButtonAllocationModule module) {
      this.buttonAllocationModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ButtonAllocationFragment fragment) {
      injectButtonAllocationFragment(fragment);
    }

    /**
     * Base event bus, then the presenter; the fragment has no second event bus field.
     */
    private ButtonAllocationFragment injectButtonAllocationFragment(
        ButtonAllocationFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ButtonAllocationFragment_MembersInjector.injectPresenter(instance, getUserActionsListener());
      return instance;
    }
  }

  /**
   * The barcode, selfie, external light, lens and main screen tutorial components all ignore their
   * module and set only the base event bus and prefs.
   */
  private final class BarcodeComponentImpl implements BarcodeComponent {
    private BarcodeComponentImpl(BarcodeModule module) {}

    @Override
    public void inject(BarcodeFragment fragment) {
      injectBarcodeFragment(fragment);
    }

    /**
     * Base event bus first, then the barcode fragment's prefs.
     */
    private BarcodeFragment injectBarcodeFragment(BarcodeFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      BarcodeFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  private final class SelfieTutorialComponentImpl implements SelfieTutorialComponent {
    private SelfieTutorialComponentImpl(SelfieTutorialModule module) {}

    @Override
    public void inject(SelfieTutorialFragment fragment) {
      injectSelfieTutorialFragment(fragment);
    }

    private SelfieTutorialFragment injectSelfieTutorialFragment(SelfieTutorialFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      SelfieTutorialFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  private final class ExternalLightComponentImpl implements ExternalLightComponent {
    private ExternalLightComponentImpl(ExternalLightModule module) {}

    @Override
    public void inject(ExternalLightFragment fragment) {
      injectExternalLightFragment(fragment);
    }

    private ExternalLightFragment injectExternalLightFragment(ExternalLightFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ExternalLightFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  private final class LensComponentImpl implements LensComponent {
    private LensComponentImpl(LensModule module) {}

    @Override
    public void inject(LensFragment fragment) {
      injectLensFragment(fragment);
    }

    private LensFragment injectLensFragment(LensFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      LensFragment_MembersInjector.injectPrefs(instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  private final class MainScreenTutorialComponentImpl implements MainScreenTutorialComponent {
    private MainScreenTutorialComponentImpl(MainScreenTutorialModule module) {}

    @Override
    public void inject(MainScreenTutorialFragment fragment) {
      injectMainScreenTutorialFragment(fragment);
    }

    private MainScreenTutorialFragment injectMainScreenTutorialFragment(
        MainScreenTutorialFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      MainScreenTutorialFragment_MembersInjector.injectPrefs(
          instance, provideLocalDataProvider.get());
      return instance;
    }
  }

  /**
   * Inner component for the device chooser, the first of six chooser components that follow the
   * same pattern.
   */
  private final class DeviceChooserComponentImpl implements DeviceChooserComponent {
    private DeviceChooserModule deviceChooserModule;

    private DeviceChooserComponentImpl(DeviceChooserModule module) {
      initialize(module);
    }

    /**
     * A new presenter is built from the module's view and LocalData.
     */
    private DeviceChooserPresenter getDeviceChooserPresenter() {
      return new DeviceChooserPresenter(
          DeviceChooserModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(
              deviceChooserModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private DeviceChooserContract.Presenter getPresenter() {
      return DeviceChooserModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          deviceChooserModule, getDeviceChooserPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final DeviceChooserModule module) {
      this.deviceChooserModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(DeviceChooserFragment fragment) {
      injectDeviceChooserFragment(fragment);
    }

    /**
     * Base event bus, presenter, then the fragment's own event bus field.
     */
    private DeviceChooserFragment injectDeviceChooserFragment(DeviceChooserFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      DeviceChooserFragment_MembersInjector.injectPresenter(instance, getPresenter());
      DeviceChooserFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  private final class ActivationScreenComponentImpl implements ActivationScreenComponent {
    private ActivationScreenModule activationScreenModule;

    private ActivationScreenComponentImpl(ActivationScreenModule module) {
      initialize(module);
    }

    /**
     * The activation presenter likewise takes only the view and LocalData.
     */
    private ActivationScreenPresenter getActivationScreenPresenter() {
      return new ActivationScreenPresenter(
          ActivationScreenModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(
              activationScreenModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private ActivationScreenContract.Presenter getPresenter() {
      return ActivationScreenModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          activationScreenModule, getActivationScreenPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final ActivationScreenModule module) {
      this.activationScreenModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ActivationScreenFragment fragment) {
      injectActivationScreenFragment(fragment);
    }

    /**
     * Same three-step injection as the other choosers.
     */
    private ActivationScreenFragment injectActivationScreenFragment(
        ActivationScreenFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ActivationScreenFragment_MembersInjector.injectPresenter(instance, getPresenter());
      ActivationScreenFragment_MembersInjector.injectEventBus(
          instance, provideEventBusProvider.get());
      return instance;
    }
  }

  private final class LensChooserComponentImpl implements LensChooserComponent {
    private LensChooserModule lensChooserModule;

    private LensChooserComponentImpl(LensChooserModule module) {
      initialize(module);
    }

    /**
     * The lens chooser presenter takes only the view and LocalData.
     */
    private LensChooserPresenter getLensChooserPresenter() {
      return new LensChooserPresenter(
          LensChooserModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(lensChooserModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private LensChooserContract.Presenter getPresenter() {
      return LensChooserModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          lensChooserModule, getLensChooserPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final LensChooserModule module) {
      this.lensChooserModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(LensChooserFragment fragment) {
      injectLensChooserFragment(fragment);
    }

    /**
     * Same three-step injection as the other choosers.
     */
    private LensChooserFragment injectLensChooserFragment(LensChooserFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      LensChooserFragment_MembersInjector.injectPresenter(instance, getPresenter());
      LensChooserFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  private final class ExternalLightChooserComponentImpl implements ExternalLightChooserComponent {
    private ExternalLightChooserModule externalLightChooserModule;

    private ExternalLightChooserComponentImpl(ExternalLightChooserModule module) {
      initialize(module);
    }

    /**
     * The external light chooser presenter takes only the view and LocalData.
     */
    private ExternalLightChooserPresenter getExternalLightChooserPresenter() {
      return new ExternalLightChooserPresenter(
          ExternalLightChooserModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(
              externalLightChooserModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private ExternalLightChooserContract.Presenter getPresenter() {
      return ExternalLightChooserModule_ProvideTempMainPresenterFactory
          .proxyProvideTempMainPresenter(
              externalLightChooserModule, getExternalLightChooserPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final ExternalLightChooserModule module) {
      this.externalLightChooserModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ExternalLightChooserFragment fragment) {
      injectExternalLightChooserFragment(fragment);
    }

    /**
     * Same three-step injection as the other choosers.
     */
    private ExternalLightChooserFragment injectExternalLightChooserFragment(
        ExternalLightChooserFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ExternalLightChooserFragment_MembersInjector.injectPresenter(instance, getPresenter());
      ExternalLightChooserFragment_MembersInjector.injectEventBus(
          instance, provideEventBusProvider.get());
      return instance;
    }
  }

  private final class TimerChooserComponentImpl implements TimerChooserComponent {
    private TimerChooserModule timerChooserModule;

    private TimerChooserComponentImpl(TimerChooserModule module) {
      initialize(module);
    }

    /**
     * The timer chooser presenter takes only the view and LocalData.
     */
    private TimerChooserPresenter getTimerChooserPresenter() {
      return new TimerChooserPresenter(
          TimerChooserModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(
              timerChooserModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private TimerChooserContract.Presenter getPresenter() {
      return TimerChooserModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          timerChooserModule, getTimerChooserPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final TimerChooserModule module) {
      this.timerChooserModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(TimerChooserFragment fragment) {
      injectTimerChooserFragment(fragment);
    }

    /**
     * Same three-step injection as the other choosers.
     */
    private TimerChooserFragment injectTimerChooserFragment(TimerChooserFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      TimerChooserFragment_MembersInjector.injectPresenter(instance, getPresenter());
      TimerChooserFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  private final class ProfileChooserComponentImpl implements ProfileChooserComponent {
    private ProfileChooserModule profileChooserModule;

    private ProfileChooserComponentImpl(ProfileChooserModule module) {
      initialize(module);
    }

    /**
     * The profile chooser presenter takes only the view and LocalData.
     */
    private ProfileChooserPresenter getProfileChooserPresenter() {
      return new ProfileChooserPresenter(
          ProfileChooserModule_ProvidesTempMainViewFactory.proxyProvidesTempMainView(
              profileChooserModule),
          provideLocalDataProvider.get());
    }

    /**
     * Passes the new presenter through the module to get the contract type.
     */
    private ProfileChooserContract.Presenter getPresenter() {
      return ProfileChooserModule_ProvideTempMainPresenterFactory.proxyProvideTempMainPresenter(
          profileChooserModule, getProfileChooserPresenter());
    }

    /**
     * Rejects a null module when the component is created.
     */
    private void initialize(final ProfileChooserModule module) {
      this.profileChooserModule = Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(ProfileChooserFragment fragment) {
      injectProfileChooserFragment(fragment);
    }

    /**
     * Same three-step injection as the other choosers.
     */
    private ProfileChooserFragment injectProfileChooserFragment(ProfileChooserFragment instance) {
      BasicFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      ProfileChooserFragment_MembersInjector.injectPresenter(instance, getPresenter());
      ProfileChooserFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Collects the three modules before the component is built. Setters may be called in any order
   * and any number of times; the last value set wins.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null, because only AppModule can supply the context
     * and the logger.
     */
    private AppModule appModule;

    /**
     * Optional: build creates a new PictarModule when none was set.
     */
    private PictarModule pictarModule;

    /**
     * Optional: build creates a new DataModule when none was set.
     */
    private DataModule dataModule;

    /**
     * Private, so callers must go through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in the order pictar, app, data. With no modules set, pictarModule is filled with
     * a new PictarModule, then the AppModule check throws IllegalStateException before dataModule
     * is defaulted. The defaulted PictarModule stays on the builder, so setting appModule and
     * calling build again reuses it. Each successful build creates a component with its own cached
     * providers, so two builds share module objects but not the singletons they produce.
     */
    public AppComponent build() {
      if (pictarModule == null) {
        this.pictarModule = new PictarModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a missing AppModule
     * surfaces either here or in build. The builder is returned for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default PictarModule; null is rejected immediately.
     */
    public Builder pictarModule(PictarModule pictarModule) {
      this.pictarModule = Preconditions.checkNotNull(pictarModule);
      return this;
    }

    /**
     * Replaces the default DataModule; null is rejected immediately.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
