// Stand-in for cafe.adriel.androidaudioconverter.callback.ILoadCallback (AndroidAudioConverter,
// not served by any registry here): the outcome of loading the converter.
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {

    void onSuccess();

    void onFailure(Exception error);
}
