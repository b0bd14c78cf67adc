package specialbannerdi;

import ru.caldefen.presentation.screen.brinera.BrineRaFragment;

/**
 * Implemented by the fragment component; the Hilt base of BrineRaFragment casts its component to this to inject it.
 */
public interface BannerComponent {
    void inject(BrineRaFragment fragment);
}
