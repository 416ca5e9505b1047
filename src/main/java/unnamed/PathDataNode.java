/*
 * Holds one path command letter with its float parameters. drawArc turns an elliptical arc, given
 * by its end points, radii, rotation and two flags, into cubic Bezier curves appended to an
 * android Path. It solves the arc in a rotated, radius-scaled space where the ellipse is a unit
 * circle, then maps the result back.
 */
package unnamed;

import android.graphics.Path;

public final class PathDataNode {
    public final float[] parameters;
    public char commandType;

    public PathDataNode(PathDataNode n) {
        commandType = n.commandType;
        // The copy gets its own parameters array, so editing it leaves n untouched. The
        // two-argument constructor keeps the caller's array as given.
        parameters = java.util.Arrays.copyOf(n.parameters, n.parameters.length);
    }

    public PathDataNode(char type, float[] parameters) {
        this.commandType = type;
        this.parameters = parameters;
    }

    /**
     * Appends an elliptical arc from (x0, y0) to (x1, y1) with radii a and b, rotated by theta
     * degrees, to the path as a series of cubic Bezier segments.
     */
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta,
            boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRadians = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double startX = x0;
        double startY = y0;
        double radiusX = a;
        // End points rotated back and scaled onto the unit circle
        double unitX0 = (startY * sinTheta + startX * cosTheta) / radiusX;
        double radiusY = b;
        double unitY0 = (startY * cosTheta + -x0 * sinTheta) / radiusY;
        double y1Value = y1;
        double unitX1 = (y1Value * sinTheta + x1 * cosTheta) / radiusX;
        double unitY1 = (y1Value * cosTheta + -x1 * sinTheta) / radiusY;
        // deltaX and deltaY form the chord in unit space. A unit circle through both ends has its
        // centre on the chord's perpendicular bisector, at distance sqrt(1 - d²/4) from (midX,
        // midY).
        double deltaX = unitX0 - unitX1;
        double deltaY = unitY0 - unitY1;
        double midX = (unitX0 + unitX1) / 2.0;
        double midY = (unitY0 + unitY1) / 2.0;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        if (distanceSquared == 0.0) {
            io.sentry.android.core.SentryLogcatAdapter.w("PathParser", " Points are coincident");
            return;
        }
        // That distance divided by the chord length d gives sqrt(1/d² - 1/4), which is the factor
        // applied to the chord vector. The expression under the root is negative when the
        // unit-space chord is longer than 2, meaning no ellipse with these radii reaches both
        // points.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            io.sentry.android.core.SentryLogcatAdapter.w("PathParser", "Points are too far apart " + distanceSquared);
            // Scale the radii up so that the end points fit on the ellipse
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            // Dividing by 1.99999 rather than 2 leaves the rescaled chord just under 2 for the
            // retry. For example, d² = 9 gives a scale of about 1.500008 and a new chord of
            // 1.99999.
            drawArc(path, x0, y0, x1, y1, a * scale, scale * b, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double factor = Math.sqrt(discriminant);
        double offsetX = factor * deltaX;
        double offsetY = factor * deltaY;
        double centerX;
        double centerY;
        // Adding (-offsetY, offsetX) or its negation picks one of the two centres on either side
        // of the chord. Equal flags take the first one, so flipping one flag moves to the other
        // centre.
        if (isMoreThanHalf == isPositiveArc) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(unitY0 - centerY, unitX0 - centerX);
        double sweep = Math.atan2(unitY1 - centerY, unitX1 - centerX) - startAngle;
        // If the raw sweep runs against isPositiveArc, a full turn is added or removed. For
        // example, a sweep of -π/2 with isPositiveArc true becomes 3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The centre is scaled back by the radii and rotated by theta into path coordinates.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double originX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double originY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        // At most a quarter turn per cubic segment
        int segmentCount = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(thetaRadians);
        double sinRotation = Math.sin(thetaRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosRotation;
        double radiusYSin = radiusY * sinRotation;
        // startDeriv is the derivative of the ellipse point with respect to the parameter angle at
        // startAngle. Each segment's control points lie along these tangents.
        double startDerivX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double negRadiusXSin = negRadiusX * sinRotation;
        double radiusYCos = radiusY * cosRotation;
        double step = sweep / segmentCount;
        double startDerivY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int segment = 0;
        while (segment < segmentCount) {
            double angle = startAngle + step;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double endX = radiusX * cosRotation * cosAngle + originX - radiusYSin * sinAngle;
            double endY = radiusYCos * sinAngle + (radiusX * sinRotation * cosAngle + originY);
            double endDerivX = negRadiusXCos * sinAngle - radiusYSin * cosAngle;
            double endDerivY = cosAngle * radiusYCos + sinAngle * negRadiusXSin;
            double delta = angle - startAngle;
            double tanHalf = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha scales the tangents for a cubic that approximates an arc of angle delta:
            // sin(delta)·(√(4 + 3·tan²(delta/2)) − 1)/3. The control points are start +
            // alpha·startDeriv and end − alpha·endDeriv.
            double alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (startDerivX * alpha + startX), (float) (startDerivY * alpha + startY),
                    (float) (endX - alpha * endDerivX), (float) (endY - alpha * endDerivY), (float) endX,
                    (float) endY);
            segment++;
            // The end point, angle and derivative become the next segment's start, so the segments
            // join end to end. The first start is (x0, y0) as passed in, not a point recomputed
            // from the ellipse.
            startY = endY;
            startAngle = angle;
            startDerivY = endDerivY;
            startX = endX;
            startDerivX = endDerivX;
        }
    }
}
