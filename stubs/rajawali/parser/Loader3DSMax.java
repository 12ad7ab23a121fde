package rajawali.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import rajawali.Object3D;
import rajawali.renderer.RajawaliRenderer;

/**
 * Stand-in for the Rajawali engine's 3DS loader: walks the file's chunks and makes one child for
 * each named object. Geometry is not read, since nothing is drawn.
 */
public class Loader3DSMax {
	private static final int MAIN = 0x4D4D, EDITOR = 0x3D3D, OBJECT = 0x4000;

	private final RajawaliRenderer mRenderer;
	private final int mResourceId;
	private final Object3D mParsedObject = new Object3D();

	public Loader3DSMax(RajawaliRenderer renderer, int resourceId) {
		mRenderer = renderer;
		mResourceId = resourceId;
	}

	public void parse() throws IOException {
		InputStream in = mRenderer.getContext().getResources().openRawResource(mResourceId);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		readChunks(ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN), 0, out.size());
	}

	// Each chunk is a 2-byte id and a 4-byte length that counts this 6-byte header too.
	private void readChunks(ByteBuffer file, int start, int end) throws IOException {
		for (int pos = start; pos < end;) {
			int id = file.getShort(pos) & 0xffff, length = file.getInt(pos + 2);
			if (length < 6) {
				throw new IOException("Bad 3DS chunk at " + pos);
			}
			if (id == MAIN || id == EDITOR) {
				readChunks(file, pos + 6, pos + length);
			} else if (id == OBJECT) {
				StringBuilder name = new StringBuilder();
				for (int i = pos + 6; file.get(i) != 0; i++) {
					name.append((char) file.get(i));
				}
				mParsedObject.addChild(new Object3D(name.toString()));
			}
			pos += length;
		}
	}

	public Object3D getParsedObject() {
		return mParsedObject;
	}
}
