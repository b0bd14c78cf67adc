/*
 * Static helpers that write dependencies straight into fields of a SparLoyaltyApp instance; each
 * assigns the passed value as is, with no null check or copy.
 */
package app.di2;

import app.analytics3.AnalyticsTracker;
import app.config2.SessionListener;
import java.util.Set;
import ru.caldefen.SparLoyaltyApp;

public final class AppSetters {
  public static void setFavoriteProducts(SparLoyaltyApp instance, Set<SessionListener> appDelegates) {
    instance.appDelegates = appDelegates;
  }

  public static void setComponentManager(SparLoyaltyApp instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
