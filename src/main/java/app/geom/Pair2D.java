/*
 * Holds two public, mutable double values set together by the constructor.
 */
package app.geom;

public class Pair2D
{
	public Pair2D(double first, double second)
	{
		this.first = first;
		this.second = second;
	}

	public double first, second;
}
