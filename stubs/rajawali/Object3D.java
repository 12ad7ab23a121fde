package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.materials.Material;

/**
 * Stand-in for the Rajawali engine's object: keeps its name, children, y and y rotation; the
 * other settings are taken and not kept, since nothing is drawn.
 */
public class Object3D {
	private final String mName;
	private final List<Object3D> mChildren = new ArrayList<Object3D>();
	private double mY;
	private double mRotY;

	public Object3D() {
		this(null);
	}

	public Object3D(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public void addChild(Object3D child) {
		mChildren.add(child);
	}

	public int getNumChildren() {
		return mChildren.size();
	}

	public Object3D getChildAt(int index) {
		return mChildren.get(index);
	}

	public Object3D getChildByName(String name) {
		for (Object3D child : mChildren) {
			if (name.equals(child.getName())) {
				return child;
			}
		}
		return null;
	}

	public double getY() {
		return mY;
	}

	public void setY(double y) {
		mY = y;
	}

	public double getRotY() {
		return mRotY;
	}

	public void setRotY(double rotY) {
		mRotY = rotY;
	}

	public void setPosition(double x, double y, double z) {
	}

	public void setLookAt(double x, double y, double z) {
	}

	public void setScale(double scale) {
	}

	public void setColor(int color) {
	}

	public void setMaterial(Material material) {
	}
}
