/*
 * Builds the form for an applyOfficialRole post. The constructor stores every value, and
 * editArguments turns them into text arguments plus one file argument per chosen image path. The
 * source and id arguments are optional. Images are attached only when isSelectorImg is true and
 * the list has entries.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ApplyOfficialRoleProtocol extends AppHttpPrivatePostProtocol{
	
	private String name;
	private String remarks;
	private String company;
	private List<String> work_imgs;
	private long sex;
	private long age;
	private long role;
	private long id;
	private boolean isSelectorImg;
	private String channel;

	public ApplyOfficialRoleProtocol(String name, String remarks,String company, List<String> work_imgs, long id,
			long sex, long age, long role,boolean isSelectorImg,String channel) {
		this.name = name;
		this.remarks = remarks;
		this.company = company;
		this.work_imgs = work_imgs;
		this.sex = sex;
		this.age = age;
		this.role = role;
		this.id = id;
		this.isSelectorImg = isSelectorImg;
		this.channel = channel;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> targets, List<ArgumentsFatory.StreamArguments> fileTargets) {
    	targets.add(ArgumentsFatory.create("method", "applyOfficialRole"));
    	targets.add(ArgumentsFatory.create("name", name));
    	targets.add(ArgumentsFatory.create("sex", sex));
    	targets.add(ArgumentsFatory.create("age", age));
    	targets.add(ArgumentsFatory.create("remarks", remarks));
    	targets.add(ArgumentsFatory.create("company", company));
    	targets.add(ArgumentsFatory.create("role", role));
    	// A null or empty channel leaves the source argument out entirely.
    	if (!TextUtils.isEmpty(channel)){
        	targets.add(ArgumentsFatory.create("source", channel));
    	}
    	// -1 means no id is sent
    	if (id != -1)
    	targets.add(ArgumentsFatory.create("id", id));
    	
    	// With isSelectorImg false, any paths in work_imgs are ignored, and a null or empty list
    	// also sends no files.
    	if (isSelectorImg && work_imgs != null && work_imgs.size() > 0){
    		for (int i = 0; i < work_imgs.size(); i++) {
    			File file = new File(work_imgs.get(i));
    			// Every image goes under the same img[] key, with the file's own name as the
    			// upload name. Three paths therefore give three img[] parts, in list order.
    			fileTargets.add(ArgumentsFatory.create("img[]", file.getName(), file));
    		}
        } 
	}

	

}
