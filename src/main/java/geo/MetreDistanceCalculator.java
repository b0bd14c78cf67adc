package geo;

import app.distance.DistanceMetre;
import ru.caldefen.common.domain.model.location.LocationData;

/**
 * The shop screens' distance calculator: the distance in metres that the graph's route calculator
 * (app.location4.DistanceCalculator) works out between two points.
 */
public final class MetreDistanceCalculator implements DistanceCalculator<DistanceMetre> {
  private final app.location4.DistanceCalculator<DistanceMetre> calculator;

  public MetreDistanceCalculator(app.location4.DistanceCalculator<DistanceMetre> calculator) {
    this.calculator = calculator;
  }

  @Override
  public DistanceMetre calculateDistance(LocationData from, LocationData to) {
    return calculator.buildRoute(from, to);
  }

  @Override
  public DistanceMetre calculate(LocationData from, LocationData to) {
    return calculateDistance(from, to);
  }
}
