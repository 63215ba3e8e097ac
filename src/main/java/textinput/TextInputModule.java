package textinput;

/**
 * The logic behind a text input: started once the input is set up, then sends its text.
 */
public interface TextInputModule {

    Presenter getPresenter();

    interface Presenter {
        void start();

        void send(String text);
    }
}
