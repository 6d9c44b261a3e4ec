/*
 * Uses a Spring client context to create a user through the remote user manager and read it back
 * by login id. It then sends a business request with function id EXAMPLE through the BSSP client
 * and prints either the reply as XML or the BsspException message. Both beans come from the same
 * context, which is closed at the end.
 */
import com.newland.core.bssp.BsspClient;
import com.newland.core.bssp.BsspException;
import com.newland.core.bssp.XmlUtils;
import com.newland.core.bssp.business.BsspBusinessRequest;
import com.newland.core.bssp.business.BsspBusinessResponse;
import com.newland.core.manager.IUserManager;
import com.newland.core.model.User;

import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * 示例：经/bssp/rpc创建并读回一个用户，再经BSSP总线向/bssp/business发一个业务请求
 */
public class BsspExample {

	public static void main(String[] args) {
		FileSystemXmlApplicationContext context = new FileSystemXmlApplicationContext("file:example/client.xml");
		IUserManager userManager = (IUserManager) context.getBean("userManager");
		User user = new User();
		// Appending the current milliseconds gives each run a fresh login id.
		user.setLoginId("rpc" + System.currentTimeMillis());
		user.setName("RPC user");
		user.setActorType(1L);
		user.setPassword("123456");
		userManager.createUser(user);
		User read = userManager.getUserByLoginId(user.getLoginId());
		System.out.println("read back through RPC: id=" + read.getId() + " loginId=" + read.getLoginId() + " name=" + read.getName());

		BsspBusinessRequest request = new BsspBusinessRequest();
		request.setSysfunc_id("EXAMPLE");
		BsspBusinessResponse response = new BsspBusinessResponse();
		try {
			((BsspClient) context.getBean("bsspClient")).send(request, response);
			System.out.println("business reply: " + XmlUtils.convertObjectToXMLStr(response));
		} catch (BsspException e) {
			// A failed send is printed rather than rethrown, so the context below is still closed.
			System.out.println("business reply: BsspException: " + e.getMessage());
		}
		context.close();
	}
}
