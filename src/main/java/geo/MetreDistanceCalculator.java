package geo;

import app.distance.DistanceMetre;
import ru.caldefen.common.domain.model.location.LocationData;

/**
 * The shop screens' distance calculator: the straight-line distance in metres that
 * app.location.distance.DistanceCalculator works out between two points.
 */
public final class MetreDistanceCalculator implements DistanceCalculator<DistanceMetre> {
  private final app.location.distance.DistanceCalculator calculator = new app.location.distance.DistanceCalculator();

  @Override
  public DistanceMetre calculateDistance(LocationData from, LocationData to) {
    return calculator.buildRoute(from, to);
  }

  @Override
  public DistanceMetre calculate(LocationData from, LocationData to) {
    return calculateDistance(from, to);
  }
}
