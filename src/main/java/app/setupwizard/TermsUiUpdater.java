package app.setupwizard;

/**
 * Applies the age check's answer to the China terms screen on the UI thread.
 */
public final class TermsUiUpdater implements Runnable {
    public final int kind;
    public final TermsChinaPresenter presenter;

    public TermsUiUpdater(int kind, TermsChinaPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.ageCheckItem.root.setVisibility(presenter.showAllOptional ? 0 : 8);
        presenter.updateContinueButton();
    }
}
